package app.core;

/** A spaced arrangement's alignment ({@link AlignmentSpec}) and two failures, under one short name. */
public final class pm extends AlignmentSpec {
    public pm(int kind) {
        super(kind);
    }

    /** Throws IllegalArgumentException. */
    public static void f(String message) {
        Checks.illegalArgument(message);
    }

    /** Throws IllegalStateException. */
    public static void h(String message) {
        Checks.illegalState(message);
    }
}
