package app.core;

/**
 * A spaced arrangement's alignment ({@link AlignmentSpec}) and the require/check failures, under
 * the name the flag, date and editor code call them by (the same merged class as {@link pm}).
 */
public final class Requirements extends AlignmentSpec {
    public Requirements(int kind) {
        super(kind);
    }

    /** Throws IllegalStateException. */
    public static void throwIllegalState(String message) {
        pm.h(message);
    }

    /** Throws IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        pm.f(message);
    }
}
