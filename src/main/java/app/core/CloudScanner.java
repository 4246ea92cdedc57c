package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The scan session CloudFrontScanJob runs its range tests in: started before the tests and
 * stopped after them, also on failure or cancel. onStop runs once when a started session stops.
 */
public final class CloudScanner {
    public final Context context;
    public final Function0 onStop;
    public boolean running;

    public CloudScanner(Context context, Function0 onStop) {
        this.context = context;
        this.onStop = onStop;
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        onStop.invoke();
    }
}
