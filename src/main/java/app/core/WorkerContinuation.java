/*
 * Continuation frame for the worker's suspend doWork. On resume it stores the result, sets the
 * sign bit of label to mark it as resumed, and calls doWork again with itself.
 */
package app.core;

import com.belvetec.ang.senpai.SmartOptimizeWorker;

public final class WorkerContinuation extends Continuation2 {
    public final SmartOptimizeWorker worker;
    public Object result;
    public int label;

    public WorkerContinuation(SmartOptimizeWorker worker, Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
