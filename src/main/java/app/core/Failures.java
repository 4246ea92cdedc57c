package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Failure helpers under their callers' name; each one throws. */
public final class Failures {
    private Failures() {
    }

    /** Fails with the message followed by the offending value. */
    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A {@code when} over a closed set of cases met none of them. */
    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
