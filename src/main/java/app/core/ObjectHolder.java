package app.core;

/** A mutable Object cell shared with a lambda (Kotlin's Ref.ObjectRef). */
public final class ObjectHolder {
    public Object value;
}
