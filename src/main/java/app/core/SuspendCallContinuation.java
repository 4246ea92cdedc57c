/*
 * Continuation frame for DelayedTaskRunner.runAfterDelay: on resume it stores the incoming result,
 * flags the label and calls runAfterDelay again with itself as the frame, so the suspended call
 * carries on with that state.
 */
package app.core;

public final class SuspendCallContinuation extends SuspendFrame {
    public final DelayedTaskRunner owner;
    public int label;
    public Object result;
    public CallScope callScope;

    public SuspendCallContinuation(DelayedTaskRunner runner, SuspendFrame completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.runAfterDelay(0, null, this);
    }
}
