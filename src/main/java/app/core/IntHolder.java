package app.core;

/** A mutable int cell shared with a lambda (Kotlin's Ref.IntRef). */
public final class IntHolder implements ZeroState {
    public int value;
}
