package app.core;

/** A status line to show. */
public final class StatusMessage extends ServiceEvent {
    public final String message;

    public StatusMessage(String message) {
        this.message = message;
    }
}
