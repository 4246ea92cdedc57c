package app.core;

/** A mutable boolean cell shared with a lambda (Kotlin's Ref.BooleanRef). */
public final class FlagHolder {
    public boolean value;
}
