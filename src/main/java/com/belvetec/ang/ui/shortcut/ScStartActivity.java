package com.belvetec.ang.ui.shortcut;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.BuildersKt;
import app.core.TaskCoroutine;

/**
 * Launcher shortcut: starts the proxy core when it is not running (only with an active licence),
 * then closes. Its work is TaskCoroutine kind 20, run on this activity's lifecycle scope.
 */
public final class ScStartActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TaskCoroutine(this, null, 20), 3);
    }
}
