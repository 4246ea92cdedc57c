/*
 * A coroutine scope with two modes picked by constructor: kind 1 uses the main dispatcher as its
 * context, and kind 0 uses a context the caller supplies. getCoroutineContext and toString both
 * switch on kind to decide how to answer.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutineScopeHolder2 implements CoroutineScope {
    public final int kind;
    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder2() {
        kind = 1;
        DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        coroutineContext = MainDispatcherLoader.dispatcher;
    }

    public CoroutineScopeHolder2(CoroutineContext context) {
        kind = 0;
        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        switch (kind) {
            case 0:
                return coroutineContext;
            default:
                // In kind 1 the stored context was taken from the main dispatcher loader, so this
                // cast matches what the no-argument constructor stored.
                return (MainCoroutineDispatcher) coroutineContext;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "CoroutineScope(coroutineContext=" + coroutineContext + ")";
            default:
                // Kind 1 falls back to the default Object text instead of printing its context.
                return super.toString();
        }
    }
}
