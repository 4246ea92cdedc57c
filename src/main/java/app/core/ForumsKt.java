package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive-when failure under the scan panels' name. */
public final class ForumsKt {
    private ForumsKt() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
