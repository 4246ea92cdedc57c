/*
 * Holds the saved locals and resume label for ServerScreen.collectState; on resume, invokeSuspend
 * records the result, sets the label's sign bit and calls collectState again with this
 * continuation in place of real arguments.
 */
package app.core;

import app.core.bv3;
import app.core.hp1;
import app.core.ng;
import kotlin.coroutines.Continuation;

public final class StateCollectContinuation extends SuspendContinuationBase {
    public ng flowState;
    public ValueHolder source;
    public hp1 viewModel;
    public bv3 collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object objResult) {

        this.result = objResult;

        this.label |= Integer.MIN_VALUE;

        return ServerScreen.collectState(null, null, 0L, null, this);
    }

    public StateCollectContinuation(Continuation completion) {
        super(completion);
    }
}
