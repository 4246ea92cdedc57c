package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a {@code when} that met none of its closed set of cases. */
public final class WhenChecks {
    private WhenChecks() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
