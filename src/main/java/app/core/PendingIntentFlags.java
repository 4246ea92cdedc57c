/*
 * Holds 33554432 on Android SDK 31 or later, and 0 on earlier versions.
 */
package app.core;

import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int MUTABLE_FLAG;

    static {
        MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
