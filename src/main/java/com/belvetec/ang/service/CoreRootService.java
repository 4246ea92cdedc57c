package com.belvetec.ang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The core service for root mode: the core runs while root rules send traffic to it. */
public class CoreRootService extends Service {
    public final CoreLoop core = new CoreLoop(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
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
