package app.core;

/** What the home's connection card offers: an error shown, the retry button, the stop button. */
public final class ConnectionStats {
    public final boolean hasError;
    public final boolean canRetry;
    public final boolean canStop;

    public ConnectionStats(boolean hasError, boolean canRetry, boolean canStop) {
        this.hasError = hasError;
        this.canRetry = canRetry;
        this.canStop = canStop;
    }
}
