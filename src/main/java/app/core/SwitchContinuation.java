/*
 * Suspension frame for SwitchOps.run: on resume it stores the result, sets the top bit of label
 * and calls run again with this frame and placeholder arguments.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SwitchContinuation extends ResumableFrame {
    public DelegatingDensity owner;
    public SwitchState state;
    public boolean flag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SwitchOps.run(null, false, null, this);
    }

    public SwitchContinuation(Continuation continuation) {
        super(continuation);
    }
}
