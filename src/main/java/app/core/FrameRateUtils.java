/*
 * Passes a requested frame rate straight to an Android View.
 */
package app.core;

import android.view.View;

public abstract class FrameRateUtils {
    public static final void setFrameRate(View view, float rate) {
        view.setRequestedFrameRate(rate);
    }
}
