package app.core;

/** The Kotlin {@code require} failure under its callers' name: throws IllegalArgumentException. */
public final class Assertions {
    private Assertions() {
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
