package app.core;

import java.io.Serializable;
import kotlin.ResultKt;

/**
 * A coroutine result handed to a callback: value is the success value, or a kotlin
 * {@code Result.Failure} carrying the exception.
 */
public final class ResultBox {
    public final Serializable value;

    public ResultBox(Serializable value) {
        this.value = value;
    }

    /** A failed result around the exception. */
    public static ResultBox failure(Throwable e) {
        return new ResultBox((Serializable) ResultKt.createFailure(e));
    }

    /** The failure's exception, or null for a success value. */
    public static Throwable exceptionOrNull(Object value) {
        return Results.exceptionOrNull(value);
    }
}
