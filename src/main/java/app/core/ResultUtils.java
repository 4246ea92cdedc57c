package app.core;

/** Kotlin {@code Result.exceptionOrNull} on a raw result value, under its callers' name. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable unwrap(Object result) {
        return Results.exceptionOrNull(result);
    }
}
