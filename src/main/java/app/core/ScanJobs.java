package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

/** The initial discovery scan DiscoveryManager.awaitDiscovery runs: its job and scope. */
public final class ScanJobs {
    public static volatile CompletableJob job;
    public static volatile CoroutineScope scope;

    /** What a cancelled awaitDiscovery stops: the scan. */
    public static final Function1<Throwable, Unit> cancelHandler = cause -> {
        cancel();
        return Unit.INSTANCE;
    };

    private ScanJobs() {
    }

    /** Cancels the current scan, if any; a later scan gets a new job. */
    public static void cancel() {
        CompletableJob current = job;
        if (current != null) current.cancel(null);
    }
}
