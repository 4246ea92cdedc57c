package app.core;

/**
 * A holder whose value is read through get().
 */
public interface ValueSource {
    Object get();
}
