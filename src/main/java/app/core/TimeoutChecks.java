package app.core;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

/** OkHttp's duration check under its callers' name: the duration in ms, as the builder keeps it. */
public final class TimeoutChecks {
    private TimeoutChecks() {
    }

    public static int checkDuration(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
