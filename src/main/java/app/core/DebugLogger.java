package app.core;

import androidx.work.Logger;

/** WorkManager's Logger under NetworkWatcher's name (its kinds 0 and 2 copy WorkManager's network callbacks). */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static Logger getInstance() {
        return Logger.get();
    }
}
