/*
 * A coroutine handler that returns false for every throwable, so it never reports an exception as
 * handled here.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class NonFatalHandler extends CoroutineHandler {
    @Override
    public final boolean handleException(Throwable throwable) {
        return false;
    }

    public NonFatalHandler(ParentContinuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
