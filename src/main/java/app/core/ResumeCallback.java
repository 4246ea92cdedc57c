package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a waiter of VpnConnector once: kind 0 with what the start task reports (invoke), kind 1
 * as a scan listener with the scan's best result (null when cancelled). A waiter that was
 * cancelled meanwhile is left alone.
 */
public final class ResumeCallback implements Function1<Object, Unit>, ScanListener {
    public final int kind;
    public final CancellableContinuation waiter;

    public ResumeCallback(int kind, CancellableContinuation waiter) {
        this.kind = kind;
        this.waiter = waiter;
    }

    public void resume(Object value) {
        if (waiter.isActive()) waiter.resumeWith(value);
    }

    @Override
    public Unit invoke(Object result) {
        resume(result);
        return Unit.INSTANCE;
    }

    @Override
    public void onProgress(int tested, int total, ImportedProfile lastResult) {
    }

    @Override
    public void onFinished(ImportedProfile best) {
        resume(best);
    }

    @Override
    public void onCancelled() {
        resume(null);
    }
}
