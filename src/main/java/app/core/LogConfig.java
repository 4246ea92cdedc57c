package app.core;

import android.util.Log;

/** The lowest level logged. */
public final class LogConfig {
    public static int level = Log.INFO;

    private LogConfig() {
    }
}
