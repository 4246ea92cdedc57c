/*
 * Makes named thread factories.
 */
package app.core;

/** Thread factories for background work. */
public final class JobScheduling {
    public static final JobScheduling INSTANCE = new JobScheduling();

    private JobScheduling() {
    }

    /**
     * The scheduling argument is not read. Each call returns a new NamedThreadFactory built from
     * the prefix.
     */
    public static NamedThreadFactory createThreadFactory(JobScheduling scheduling, String prefix) {
        return new NamedThreadFactory(prefix);
    }
}
