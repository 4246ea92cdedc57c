package com.belvetec.ang.ui.shortcut;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.belvetec.ang.ui.base.HelperBaseComponentActivity;

import app.core.BuildersKt;
import app.core.Composer;
import app.core.TaskCoroutine;

/**
 * The "scan QR" shortcut: it opens the scanner, imports what it reads (DispatchFunction 17), then
 * shows the main screen; it draws nothing of its own. Its work is TaskCoroutine kind 19, run on
 * this activity's lifecycle scope.
 */
public final class ScScannerActivity extends HelperBaseComponentActivity {
    /** The request code of the scan it starts. */
    public static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TaskCoroutine(this, null, 19), 3);
    }

    @Override
    public void renderContent(int changedFlags, Composer composer) {
    }
}
