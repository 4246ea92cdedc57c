package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive-when failure under the name ScreenContent calls it by. */
public final class ComposeGuard {
    private ComposeGuard() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
