package com.belvetec.ang.ui.shortcut;

import com.belvetec.ang.ui.base.HelperBaseComponentActivity;

import app.core.Composer;

/**
 * The "scan QR" shortcut: it opens the scanner, imports what it reads (DispatchFunction 17), then
 * shows the main screen; it draws nothing of its own.
 */
public final class ScScannerActivity extends HelperBaseComponentActivity {
    /** The request code of the scan it starts. */
    public static final int REQUEST_CODE = 1;

    @Override
    public void renderContent(int changedFlags, Composer composer) {
    }
}
