package app.core;

/** A value that a state holds and that must be present when read (StateResetAction kind 14). */
public interface StateTarget {
}
