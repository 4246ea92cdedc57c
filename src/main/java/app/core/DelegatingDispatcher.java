/*
 * Provides one shared coroutine dispatcher that hands every block to
 * DispatcherHolder.defaultDispatcher and reports that a dispatch is always needed, so a block is
 * never run inline on the calling thread.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcher;

public final class DelegatingDispatcher extends LimitedDispatcher {
    public static final DelegatingDispatcher INSTANCE = new DelegatingDispatcher();
    public static final CoroutineDispatcher dispatcher = DispatcherHolder.defaultDispatcher;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return !false;
    }
}
