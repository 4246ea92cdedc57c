package app.core;

/**
 * Failure helpers under their callers' name: the Kotlin stdlib's {@code error()} (IllegalState),
 * {@code require} without a message (IllegalArgument) and unsupported operations.
 */
public final class Errors extends Checks {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
