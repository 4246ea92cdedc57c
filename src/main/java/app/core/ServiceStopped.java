/*
 * Data-free event; the private constructor leaves INSTANCE as its only object.
 */
package app.core;

/** The service stopped. */
public final class ServiceStopped extends ServiceEvent {
    public static final ServiceStopped INSTANCE = new ServiceStopped();

    private ServiceStopped() {
    }
}
