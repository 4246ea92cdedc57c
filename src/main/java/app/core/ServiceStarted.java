/*
 * Carries no data, so the single INSTANCE serves every report.
 */
package app.core;

/** The service started. */
public final class ServiceStarted extends ServiceEvent {
    public static final ServiceStarted INSTANCE = new ServiceStarted();

    private ServiceStarted() {
    }
}
