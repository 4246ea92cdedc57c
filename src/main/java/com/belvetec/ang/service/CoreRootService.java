package com.belvetec.ang.service;

import android.content.Intent;

import app.core.DispatcherHolder;
import app.core.RootProxyHelper;
import app.core.TaskCoroutine;
import app.core.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The core service for root mode: the core runs as in proxy-only mode while root rules send the
 * device's traffic to it (TaskCoroutine id 3 sets them up; a failed setup stops the service).
 * Stopping removes the rules.
 */
public class CoreRootService extends CoreProxyOnlyService {
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        BuildersKt.launch(scope, DispatcherHolder.dispatcher, null, new TaskCoroutine(this, null, 3), 2);
        return result;
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        RootProxyHelper.prepare(this);
        super.onDestroy();
    }
}
