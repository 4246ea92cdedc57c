package com.belvetec.ang.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.quietstorm.ng.R;

import java.io.IOException;

import app.core.DispatcherHolder;
import app.core.LauncherManager;
import app.core.MmkvManager;
import app.core.ProxyViewModel;
import app.core.TaskCoroutine;
import app.core.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The core service for VPN mode: in the foreground, it opens the tunnel (VpnService.Builder) and
 * runs the core for the selected server with the tunnel's descriptor; with LAN sharing on, the
 * sharing rules are set up (TaskCoroutine id 16). Stopping stops the core and closes the tunnel.
 */
public class CoreVpnService extends VpnService {
    /** The mode the service runs in (0 = VPN). */
    public static int mode;
    public final CoreLoop core = new CoreLoop(this);
    /** The core's last status line (ServiceLambda 0 supplies it). */
    public volatile Object status = "";
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private ParcelFileDescriptor tunnel;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CoreNotification.start(this);
        core.halt();
        closeTunnel();
        tunnel = openTunnel();
        if (tunnel == null) {
            core.fail("VPN tunnel not established");
            return START_NOT_STICKY;
        }
        core.start(tunnel.getFd());
        status = core.status;
        if (MmkvManager.settings().decodeBool("pref_proxy_sharing_enabled", false)) {
            BuildersKt.launch(scope, DispatcherHolder.dispatcher, null, new TaskCoroutine(this, null, 16), 2);
        }
        return START_STICKY;
    }

    /** The tunnel as configureTunnel describes it; null when the system refuses it (no VPN consent). */
    private ParcelFileDescriptor openTunnel() {
        Builder builder = new Builder();
        configureTunnel(builder);
        try {
            return builder.establish();
        } catch (RuntimeException e) {
            LauncherManager.log(6, "com.quietstorm.ng", "Failed to establish the VPN tunnel", e);
            return null;
        }
    }

    /**
     * The tunnel's settings: its address and MTU, every IPv4 route through it, and this app's own
     * traffic (the core's connections to the server) kept outside it, and the per-app choice.
     */
    protected void configureTunnel(Builder builder) {
        builder.setSession(getString(R.string.app_name))
                .setMtu(1500)
                .addAddress("10.10.14.1", 30)
                .addRoute("0.0.0.0", 0);
        // The per-app screen's choice: bypass mode keeps the chosen apps out as well; otherwise
        // only the chosen apps go in (the system allows no mix, and this app stays out unlisted).
        boolean bypass = ProxyViewModel.storedBypass();
        java.util.Set<String> chosen = ProxyViewModel.storedPackages();
        try {
            if (bypass || chosen.isEmpty()) builder.addDisallowedApplication(getPackageName());
            for (String packageName : chosen) {
                if (packageName.equals(getPackageName())) continue;
                try {
                    if (bypass) builder.addDisallowedApplication(packageName);
                    else builder.addAllowedApplication(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    LauncherManager.log(5, "com.quietstorm.ng", "A package of the per-app list is not installed", e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LauncherManager.log(5, "com.quietstorm.ng", "A package of the per-app list is not installed", e);
        }
    }

    private void closeTunnel() {
        if (tunnel == null) return;
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        tunnel = null;
    }

    @Override
    public void onRevoke() {
        shutdown();
    }

    /** Stops the core and the service (ServiceLambda 1). */
    public void shutdown() {
        core.stop();
        status = core.status;
        closeTunnel();
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        core.stop();
        closeTunnel();
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
