package app.core;

/** What an EventHandler is handed; its callers read no member of it. */
public interface Event {
}
