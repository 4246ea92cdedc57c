package app.core;

/** The service failed to start; the error text. */
public final class ServiceStartFailed extends ServiceEvent {
    public final String error;

    public ServiceStartFailed(String error) {
        this.error = error;
    }
}
