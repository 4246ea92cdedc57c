/*
 * Wraps a block so it can be launched again and again in a private scope whose context is the
 * parent context plus this object. start cancels any run still held in activeJob before launching
 * a new one, and cancel and stop both cancel that run and clear the field. The same object also
 * acts as the scope's exception handler. It attaches a wrapper to a failure whose context carries
 * a JobKey, then passes the failure to the parent's handler, or rethrows it when the parent has
 * none.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;

/**
 * Runs a block in its own scope: starting launches it again, cancelling a run that is
 * still active; the other callbacks cancel the active run.
 */
public final class RestartableJob implements Job, CoroutineExceptionHandler {
    /**
     * Run launched by the most recent start; it is null before the first start and after cancel or
     * stop.
     */
    public Job activeJob;
    public final CoroutineContext parentContext;
    public final Function2 block;
    public final CoroutineScopeHolder2 scope;

    public RestartableJob(CoroutineContext parentContext, Function2 block) {
        this.parentContext = parentContext;
        this.block = block;
        // Adding this object to the scope's context is what sends failures of launched runs to
        // handleException.
        this.scope = CoroutineScopes.createScope(
                parentContext.plus(this));
    }

    @Override
    public final CoroutineContext plus(CoroutineContext p) { return BuildersKt.plus(this, p); }

    @Override
    public final Object fold(Object init, Function2 f) { return f.invoke(init, this); }

    @Override
    public final CoroutineContext minusKey(ContextKey k) { return BuildersKt.minusKey(this, k); }

    /** Start (or restart) the job */
    @Override
    public final void start() {
        Job old = this.activeJob;
        if (old != null) {
            CancellationException ce = new CancellationException("Old job was still running!");
            ce.initCause(null);
            // Cancelling the previous run before relaunching keeps it from running the block
            // alongside the new run.
            old.cancel(ce);
        }
        // The new Job replaces the reference, so a later start, cancel or stop acts on this run.
        this.activeJob = BuildersKt.launch(this.scope, null, null, block, 3);
    }

    /** Cancel the active job */
    @Override
    public final void cancel() {
        Job jh = this.activeJob;
        if (jh != null) {
            jh.cancelWithCause(new CancelHandler(1));
        }
        // With the reference cleared, a following start launches without cancelling anything.
        this.activeJob = null;
    }

    /** Cancel the active job */
    @Override
    public final void stop() {
        Job jh = this.activeJob;
        if (jh != null) {
            jh.cancelWithCause(new CancelHandler(1));
        }
        this.activeJob = null;
    }

    // ── CoroutineExceptionHandler implementation ──

    @Override
    public final ContextKey getKey() {
        return CoroutineKeys.EXCEPTION_HANDLER;
    }

    @Override
    public final void handleException(Throwable exception, CoroutineContext context) {
        JobKey jk = (JobKey) context.get(JobKey.KEY);
        if (jk != null) {
            // When the failing context has a JobKey, a wrapper holding that key and this object is
            // added to the exception as suppressed before it is passed on.
            UiHelpers2.addSuppressed(exception, new HandlerWrapper(15, jk, this));
        }
        CoroutineExceptionHandler h = (CoroutineExceptionHandler) parentContext.get(CoroutineKeys.EXCEPTION_HANDLER);
        if (h == null) {
            // With no handler in the parent context, the exception is rethrown as it is, without
            // being wrapped or declared.
            throw RestartableJob.<RuntimeException>sneakyThrow(exception);
        }
        h.handleException(exception, context);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final ContextElement get(ContextKey k) { return BuildersKt.get(this, k); }
}
