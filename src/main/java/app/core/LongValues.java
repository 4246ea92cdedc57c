package app.core;

/** Equality of two packed values (such as colours), as Kotlin compares value classes. */
public final class LongValues {
    private LongValues() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
