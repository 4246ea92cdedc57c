package com.belvetec.ang.service;

import android.app.Service;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.JsonHelper;
import app.core.LauncherManager;
import app.core.MmkvManager;
import com.belvetec.ang.dto.entities.ProfileItem;

import libv2ray.CoreCallbackHandler;
import libv2ray.CoreController;
import libv2ray.Libv2ray;

/**
 * The proxy core as a core service runs it: one libv2ray controller, started with the selected
 * server's config and stopped with the service. Its status is the core's last status line.
 */
public final class CoreLoop implements CoreCallbackHandler {
    /** The loops whose core is running. */
    public static final Set<CoreLoop> running = new CopyOnWriteArraySet<>();
    public final Service service;
    public volatile String status = "";
    public CoreController controller;

    public CoreLoop(Service service) {
        this.service = service;
    }

    /** Starts the core for the selected server; with none, or when the core fails, the service stops. */
    public void start(int tunFd) {
        String guid = MmkvManager.getSelectedGuid();
        ProfileItem profile = guid == null ? null : MmkvManager.getProfile(guid);
        if (profile == null) {
            service.stopSelf();
            return;
        }
        try {
            if (controller == null) controller = Libv2ray.newCoreController(this);
            controller.startLoop(JsonHelper.toJsonPretty(profile), tunFd);
            running.add(this);
        } catch (Exception e) {
            LauncherManager.log(6, "com.quietstorm.ng", "Failed to start core", e);
            service.stopSelf();
        }
    }

    /** Stops the core loop if it runs. */
    public void stop() {
        running.remove(this);
        try {
            if (controller != null && controller.getIsRunning()) controller.stopLoop();
        } catch (Exception e) {
            LauncherManager.log(6, "com.quietstorm.ng", "Failed to stop core", e);
        }
    }

    /** Stops every running core (the services stay until stopped themselves). */
    public static void stopAll() {
        for (CoreLoop loop : running) loop.stop();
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
