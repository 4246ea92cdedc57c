package app.core;

/** A server test's progress as the list reports it (TestProgress). */
public interface ProgressState {
}
