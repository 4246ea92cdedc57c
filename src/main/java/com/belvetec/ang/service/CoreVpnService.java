package com.belvetec.ang.service;

import android.content.Intent;
import android.net.VpnService;

/** The core service for VPN mode: the core runs for the selected server while the service is started. */
public class CoreVpnService extends VpnService {
    /** The mode the service runs in (0 = VPN). */
    public static int mode;
    public final CoreLoop core = new CoreLoop(this);
    /** The core's last status line (ServiceLambda 0 supplies it). */
    public volatile Object status = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        core.start(0);
        status = core.status;
        return START_STICKY;
    }

    /** Stops the core and the service (ServiceLambda 1). */
    public void shutdown() {
        core.stop();
        status = core.status;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        core.stop();
        super.onDestroy();
    }
}
