package com.belvetec.ang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.ScanServiceCompanion;
import app.core.ScanSession;

/**
 * The edge scan's background service (started by AppHelper.startDiscoveryScan/startScanService):
 * runs one ISP's range discovery or targeted scan through CloudflareScanner and reports it with
 * the DISC_ and SCAN_ broadcasts CfScanActivity listens for. session is the run in progress, or
 * null.
 */
public final class CfScanService extends Service {
    public static volatile ScanSession session;
    public static final ScanServiceCompanion Companion = new ScanServiceCompanion();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String guid = intent == null ? null : intent.getStringExtra("guid");
        String isp = intent == null ? null : intent.getStringExtra("isp");
        String mode = intent == null ? null : intent.getStringExtra("mode");
        if (guid == null || isp == null || mode == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        session = new ScanSession(isp, mode);
        Companion.run(this, guid, isp, mode);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Companion.cancel();
        super.onDestroy();
    }
}
