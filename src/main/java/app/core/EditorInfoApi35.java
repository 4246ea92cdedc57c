/*
 * Wraps the one EditorInfo setter that exists only from API 35; call it only on such devices.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

/** API 35's EditorInfo.setStylusHandwritingEnabled. */
public final class EditorInfoApi35 {
    private EditorInfoApi35() {
    }

    public static void setStylusHandwritingEnabled(EditorInfo info, boolean enabled) {
        info.setStylusHandwritingEnabled(enabled);
    }
}
