package app.core;

/** The status line was cleared. */
public final class StatusCleared extends ServiceEvent {
    public static final StatusCleared INSTANCE = new StatusCleared();

    private StatusCleared() {
    }
}
