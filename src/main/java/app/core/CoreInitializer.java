package app.core;

import android.content.Context;

/**
 * Readies the proxy core's files once per process (the geo assets it reads), for work that runs
 * without the app's screens, such as the 2-hour optimize worker.
 */
public final class CoreInitializer {
    public static volatile boolean initialized;

    private CoreInitializer() {
    }

    /** Copies the missing geo assets into the files directory on the first call. */
    public static synchronized void ensureInitialized(Context context) {
        if (initialized) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ProxySettings.copyAssets(app, app.getAssets());
        initialized = true;
    }
}
