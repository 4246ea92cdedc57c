package com.belvetec.ang.ui;

import androidx.compose.runtime.MutableState;

import com.belvetec.ang.ui.base.HelperBaseComponentActivity;

import app.core.Composer;
import app.core.ScannerScreen;
import app.core.SessionState;
import app.core.UiUtil;

/**
 * The QR scanner the home, the server list and the shortcuts start for a result: it returns the
 * code's text under SCAN_RESULT. Its choices are ScannerLambda's: a picked picture, read by
 * ScannerCallback (ZXing), or the camera, which this host does not have.
 */
public final class ScannerActivity extends HelperBaseComponentActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** The value the choice lambdas read before acting. */
    public static final int INIT_MARKER = 0;

    /** ACTIVE while the camera is chosen and allowed, IDLE on the choice screen. */
    public final MutableState scanState = UiUtil.stateOf(SessionState.IDLE);

    @Override
    public void renderContent(int changedFlags, Composer composer) {
        ScannerScreen.render(this, composer, changedFlags);
    }
}
