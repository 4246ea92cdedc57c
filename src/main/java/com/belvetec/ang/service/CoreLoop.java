package com.belvetec.ang.service;

import android.app.Service;

import com.belvetec.ang.dto.ConfigResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.core.ConfigGenerator;
import app.core.LauncherManager;
import app.core.MmkvManager;
import app.core.ServiceHelper;
import app.core.VpnStatus;
import kotlinx.coroutines.Job;

import libv2ray.CoreCallbackHandler;
import libv2ray.CoreController;
import libv2ray.Libv2ray;

/**
 * The proxy core as a core service runs it: one libv2ray controller, started with the core config
 * that ConfigGenerator builds from the selected server and stopped with the service. It answers the
 * screens on the activity action: 31 started, 32 start failed (with the reason), 41 stopped, and
 * 62 traffic ("up|down|upTotal|downTotal", bytes per second and totals) every second while it runs.
 * Its status is the core's last status line.
 */
public final class CoreLoop implements CoreCallbackHandler {
    public static final String ACTION_ACTIVITY = "com.quietstorm.ng.action.activity";
    /** The loops whose core is running. */
    public static final Set<CoreLoop> running = new CopyOnWriteArraySet<>();
    public final Service service;
    public volatile String status = "";
    public CoreController controller;
    /** The tunnel descriptor the core was last started with (0 without a tunnel). */
    public int tunFd;
    private ScheduledExecutorService traffic;
    /** The smart failover loop (SmartFailoverTask) of the running core. */
    private Job failover;
    private long upTotal;
    private long downTotal;

    public CoreLoop(Service service) {
        this.service = service;
    }

    /** Starts the core for the selected server; with none, or when the core fails, answers 32 and the service stops. */
    public void start(int tunFd) {
        this.tunFd = tunFd;
        String guid = MmkvManager.getSelectedGuid();
        ConfigResult config = ConfigGenerator.generate(service, guid);
        if (!config.getStatus()) {
            fail("No usable config for the selected server");
            return;
        }
        try {
            if (controller == null) controller = Libv2ray.newCoreController(this);
            controller.startLoop(config.getContent(), tunFd);
            running.add(this);
            startTraffic();
            send(31, "");
            failover = VpnStatus.startFailover(service);
        } catch (Exception e) {
            LauncherManager.log(6, "com.quietstorm.ng", "Failed to start core", e);
            fail(String.valueOf(e.getMessage()));
        }
    }

    /** Answers 32 with the reason and stops the service. */
    public void fail(String reason) {
        send(32, reason);
        service.stopSelf();
    }

    /** Key 5: stops the core and starts it again with the selected server's current config. */
    public void restart() {
        halt();
        start(tunFd);
    }

    /** Stops the core loop if it runs, and answers 41. */
    public void stop() {
        boolean wasRunning = running.contains(this);
        halt();
        if (wasRunning) send(41, "");
    }

    /** Stops the core without answering (a restart follows). */
    public void halt() {
        running.remove(this);
        if (failover != null) failover.cancel(null);
        failover = null;
        if (traffic != null) traffic.shutdownNow();
        traffic = null;
        try {
            if (controller != null && controller.getIsRunning()) controller.stopLoop();
        } catch (Exception e) {
            LauncherManager.log(6, "com.quietstorm.ng", "Failed to stop core", e);
        }
    }

    /** Every second: the proxy outbound's counters since the last query, and the totals (key 62). */
    private void startTraffic() {
        traffic = Executors.newSingleThreadScheduledExecutor();
        traffic.scheduleAtFixedRate(() -> {
            CoreController core = controller;
            if (core == null || !core.getIsRunning()) return;
            long up = core.queryStats("proxy", "uplink");
            long down = core.queryStats("proxy", "downlink");
            upTotal += up;
            downTotal += down;
            send(62, up + "|" + down + "|" + upTotal + "|" + downTotal);
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void send(int key, String content) {
        ServiceHelper.sendCommand(service, ACTION_ACTIVITY, key, content);
    }

    /** The controller of a running core, or null when none runs. */
    public static CoreController current() {
        for (CoreLoop loop : running) return loop.controller;
        return null;
    }

    /** Stops every running core and its service. */
    public static void stopAll() {
        for (CoreLoop loop : running) {
            loop.stop();
            loop.service.stopSelf();
        }
    }

    @Override
    public long startup() {
        status = "running";
        return 0L;
    }

    @Override
    public long shutdown() {
        status = "stopped";
        return 0L;
    }

    @Override
    public long onEmitStatus(long code, String line) {
        status = line;
        return 0L;
    }
}
