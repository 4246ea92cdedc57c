package com.belvetec.ang.ui.shortcut;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.BuildersKt;
import app.core.TaskCoroutine;

/**
 * Launcher shortcut: stops the proxy core when it runs, then closes. Its work is TaskCoroutine
 * kind 21, run on this activity's lifecycle scope.
 */
public final class ScStopActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TaskCoroutine(this, null, 21), 3);
    }
}
