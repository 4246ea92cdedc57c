package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines {@code Job()} under its callers' name. */
public final class JobFactory {
    private JobFactory() {
    }

    /** A new active job with no parent. */
    public static CompletableJob createJob() {
        return JobKt.Job(null);
    }
}
