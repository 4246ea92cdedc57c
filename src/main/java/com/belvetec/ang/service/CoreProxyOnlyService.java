package com.belvetec.ang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The core service for proxy-only mode: in the foreground, the core serves its local proxy ports, no tunnel. */
public class CoreProxyOnlyService extends Service {
    public final CoreLoop core = new CoreLoop(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CoreNotification.start(this);
        core.halt();
        core.start(0);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        core.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
