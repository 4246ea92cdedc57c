/*
 * Adapts a task-completion callback into one of five behaviours, chosen by the constructor through
 * the kind tag, and hands the matching work to an executor. Kinds 0 to 3 wrap a cancel, complete,
 * failure or success listener. In onComplete they post a runnable only when the finished task's
 * outcome fits. Kind 4 wraps a continuation step plus a TaskState and posts for every outcome. The
 * onSuccess, onCanceled and onFailure methods forward into the delegate as a TaskState, which only
 * the kind 4 constructor stores.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorListener implements TaskCompletionCallback, SuccessListener, FailureListener, CancelListener {
    /**
     * Set once by each constructor and read by the switch in onComplete: 0 cancel, 1 complete, 2
     * failure, 3 success, 4 continuation.
     */
    public final int kind;
    public final Executor executor;
    /**
     * A fresh Object used as a monitor for kinds 0 to 3; the kind 4 constructor stores the
     * continuation step here instead.
     */
    public final Object lock;
    public final Object delegate;

    public ExecutorListener(Executor executor, ContinuationStep continuation, TaskState task) {
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.delegate = task;
    }

    public ExecutorListener(Executor executor, FailureListener failureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = failureListener;
    }

    public ExecutorListener(Executor executor, CancelListener cancelListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = cancelListener;
    }

    public ExecutorListener(Executor executor, SuccessListener successListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = successListener;
    }

    public ExecutorListener(Executor executor, CompleteListener completeListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = completeListener;
    }

    @Override
    public final void onComplete(final TaskState task) {
        Runnable runnable;
        switch (this.kind) {
            case 0:
                // Kind 0 reacts only to canceled tasks and ignores every other outcome.
                if (task.canceled) {
                    synchronized (this.lock) {
                    }
                    runnable = new CallbackRunnable(20, this);
                    this.executor.execute(runnable);
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                runnable = new TaskCallbackRunnable(21, this, task, false);
                this.executor.execute(runnable);
                return;
            case 2:
                // Kind 2 runs only for a task that finished neither successfully nor canceled,
                // that is, a failed one.
                if (task.isSuccessful() || task.canceled) {
                    return;
                }
                synchronized (this.lock) {
                }
                runnable = new TaskCallbackRunnable(22, this, task, false);
                this.executor.execute(runnable);
                return;
            case 3:
                // Kind 3 runs only when the task succeeded.
                if (!task.isSuccessful()) {
                    return;
                }
                synchronized (this.lock) {
                }
                runnable = new TaskCallbackRunnable(24, this, task, false);
                this.executor.execute(runnable);
                return;
            // Kind 4 posts for every outcome, and the runnable receives both this listener and the
            // task.
            default:
                runnable = new TaskCallbackRunnable(26, this, task, false);
                this.executor.execute(runnable);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((TaskState) this.delegate).setResult(obj);
    }

    @Override
    public void onCanceled() {
        ((TaskState) this.delegate).setCanceled();
    }

    @Override
    public void onFailure(Exception exc) {
        ((TaskState) this.delegate).setException(exc);
    }
}
