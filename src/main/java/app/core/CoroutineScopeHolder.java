/*
 * Builds a derived coroutine scope whose context is the given scope's context plus the default
 * dispatcher and a wrapped RetryPolicy that is handed this holder. The parent scope, an
 * executor-backed dispatcher and a ThreadLocal are kept alongside it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CoroutineScopeHolder {
    public final ScopeHandle coroutineScope;
    public final ExecutorDispatcher mainDispatcher;
    public final RetryPolicy retryPolicy;
    public final ScopeHandle scope;
    public final ThreadLocal threadLocalState;

    public CoroutineScopeHolder(ScopeHandle coroutineScope, Executor executor, ScopeContext context) {
        // Throws NullPointerException at once if executor is null.
        executor.getClass();
        scope = coroutineScope;
        new Handler(Looper.getMainLooper());
        mainDispatcher = new ExecutorDispatcher(executor);
        threadLocalState = new ThreadLocal<>();
        RetryPolicy retryPolicy = new RetryPolicy(1, this);
        this.retryPolicy = retryPolicy;
        ScopeContext wrap = ContextWrappers.wrap(retryPolicy);
        // Later context elements replace earlier ones with the same key, so the default dispatcher
        // overrides any dispatcher in the parent context.
        this.coroutineScope = ScopeFactory.create(coroutineScope.coroutineContext.plus(DispatcherSource.defaultDispatcher()).plus(wrap));
    }
}
