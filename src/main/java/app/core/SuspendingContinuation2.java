/*
 * Continuation frame for a suspend function body. When resumed, it stores the result, sets the
 * sign bit of label to mark a resumption, and re-enters the body with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

public final class SuspendingContinuation2 extends Continuation2 {
    public final SuspendFunction body;
    public StateMachineHolder stateMachine;
    public SuspendFunction owner;
    public int label;
    public Object result;
    public Object pendingValue;
    public Object savedState;

    public SuspendingContinuation2(SuspendFunction body, Continuation2 completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return ((Function2<Object, Object, Object>) body).invoke(null, this);
    }
}
