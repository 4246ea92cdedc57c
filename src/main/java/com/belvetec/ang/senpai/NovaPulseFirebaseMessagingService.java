package com.belvetec.ang.senpai;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.core.BuildersKt;
import app.core.RootFlowLauncher;
import app.core.SuspendTaskLambda;

/**
 * Firebase push service. A new token is registered with the licence server
 * (SuspendTaskLambda kind 14) on the process-wide scope.
 */
public final class NovaPulseFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        BuildersKt.launch(RootFlowLauncher.scope, null, null, new SuspendTaskLambda(this, token, null, 14), 3);
    }
}
