/*
 * Computes an overlay flag once, at class load, from the device SDK level.
 */
package app.core;

import android.os.Build;

public abstract class BlendFlags {
    public static final int overlayFlag;

    static {
        int sdk = Build.VERSION.SDK_INT;
        // On SDK 31 and above the flag is a fixed bit value; older devices get zero, so OR-ing it
        // into other flags changes nothing.
        overlayFlag = sdk >= 31 ? 33554432 : 0;
    }
}
