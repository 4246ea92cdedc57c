/*
 * Completes a future on behalf of a producer through ref's delegate. A successful setResult,
 * setException or cancel marks the attempt and drops tag, ref and future. Every call marks the
 * attempt, even one that fails. If the holder is collected while ref's delegate is still pending,
 * finalize fails it with the tag in the message. If nothing was ever attempted, finalize also sets
 * future to null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class FutureHolder {
    public Object tag;
    public FutureRef ref;
    public SafeFuture future;
    public boolean attempted;

    /**
     * Listeners can only be added while future is held; after a successful completion this does
     * nothing.
     */
    public final void addListener(Runnable runnable, Executor executor) {
        BaseFuture listenableFuture = this.future;
        if (listenableFuture != null) {
            listenableFuture.addListener(runnable, executor);
        }
    }

    /**
     * Returns false when ref is already cleared, for example on a second call after success, or
     * when the delegate refuses the value.
     */
    public final boolean setResult(Object obj) {
        boolean result = true;
        // Set even when completion fails, so finalize will not later complete future.
        this.attempted = true;
        FutureRef futureRef = this.ref;
        if (futureRef == null || !futureRef.delegate.set(obj)) {
            result = false;
        }
        if (result) {
            this.tag = null;
            this.ref = null;
            this.future = null;
        }
        return result;
    }

    public final void cancel() {
        this.attempted = true;
        FutureRef futureRef = this.ref;
        // Passes true to cancel, and drops the references only if the delegate accepted the
        // cancellation.
        if (futureRef != null && futureRef.delegate.cancel(true)) {
            this.tag = null;
            this.ref = null;
            this.future = null;
        }
    }

    public final boolean setException(Throwable th) {
        boolean result = true;
        this.attempted = true;
        FutureRef futureRef = this.ref;
        if (futureRef == null || !futureRef.delegate.setException(th)) {
            result = false;
        }
        if (result) {
            this.tag = null;
            this.ref = null;
            this.future = null;
        }
        return result;
    }

    @Override
    public final void finalize() {
        FutureRef futureRef = this.ref;
        // A pending delegate is failed with error code 2, so anything waiting on it is not left
        // hanging.
        if (futureRef != null && !futureRef.delegate.isDone()) {
            futureRef.fail(new FutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 2));
        }
        if (this.attempted) {
            return;
        }
        BaseFuture listenableFuture = this.future;
        if (listenableFuture != null) {
            listenableFuture.set(null);
        }
    }
}
