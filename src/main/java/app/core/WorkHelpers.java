package app.core;

/** {@link WorkScheduler} under the name ToggleHandler calls. */
public final class WorkHelpers extends WorkScheduler {
    private WorkHelpers() {
    }
}
