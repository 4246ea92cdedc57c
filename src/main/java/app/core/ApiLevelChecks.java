package app.core;

import android.os.Build;

/**
 * API level availability checks for conditional feature execution.
 */
public abstract class ApiLevelChecks {

    /**
     * True on API level 34 (Android 14) and above.
     */
    public static final boolean isAtLeastApi34 = Build.VERSION.SDK_INT >= 34;
}
