package app.core;

import android.os.Build;

/** Whether the platform offers stylus handwriting (Android 14, API 34, and later). */
public final class StylusSupport {
    public static final boolean isSupported = Build.VERSION.SDK_INT >= 34;

    private StylusSupport() {
    }
}
