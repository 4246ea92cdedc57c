package app.core;

/** The service is not running (answer to a status query). */
public final class ServiceNotRunning extends ServiceEvent {
    public static final ServiceNotRunning INSTANCE = new ServiceNotRunning();

    private ServiceNotRunning() {
    }
}
