package app.core;

import kotlin.ResultKt;

/** The Kotlin stdlib's {@code ResultKt.throwOnFailure} under the name the suspend lambdas call. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the failure a coroutine was resumed with; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
