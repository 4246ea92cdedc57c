package app.core;

/** What the running service reports to the screens (through AppStore.events). */
public abstract class ServiceEvent {
}
