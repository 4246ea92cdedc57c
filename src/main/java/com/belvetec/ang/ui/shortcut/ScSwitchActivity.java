package com.belvetec.ang.ui.shortcut;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.BuildersKt;
import app.core.TaskCoroutine;

/**
 * Launcher shortcut: stops a running proxy core or starts an idle one (only with an active
 * licence), then closes. Its work is TaskCoroutine kind 22, run on this activity's lifecycle
 * scope.
 */
public final class ScSwitchActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TaskCoroutine(this, null, 22), 3);
    }
}
