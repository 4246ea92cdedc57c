package app.core;

/** {@link WorkScheduler} under the name MainViewModel calls. */
public final class WorkManagerHelper extends WorkScheduler {
    private WorkManagerHelper() {
    }
}
