package app.core;

import kotlin.Result;

/** Kotlin {@code Result.exceptionOrNull} on a raw result value, under its callers' name. */
public final class Results {
    private Results() {
    }

    /** The failure's exception, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
