package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a {@code when} that met none of its closed set of cases. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
