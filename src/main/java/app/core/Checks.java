package app.core;

/**
 * The Kotlin stdlib's {@code require}/{@code check} failure helpers under the names their callers
 * use. Each one throws; {@code require}-style names throw IllegalArgumentException,
 * {@code check}-style names IllegalStateException, null reports NullPointerException.
 */
public class Checks {
    Checks() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails with the message followed by the offending value. */
    public static void failWithValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed {@code check(...)} with Kotlin's default message. */
    public static void d() {
        throw new IllegalStateException("Check failed.");
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void checkNotNull(String message) {
        throw new NullPointerException(message);
    }
}
