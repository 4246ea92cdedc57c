package app.core;

/** The service is running (answer to a status query). */
public final class ServiceRunning extends ServiceEvent {
    public static final ServiceRunning INSTANCE = new ServiceRunning();

    private ServiceRunning() {
    }
}
