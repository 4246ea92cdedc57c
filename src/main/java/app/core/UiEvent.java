package app.core;

/** An event for the screens (ConnectionTestState: a connection test's result). */
public interface UiEvent {
}
