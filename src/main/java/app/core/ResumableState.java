/*
 * Continuation for StateMachine.runStateMachine: on resume it stores the result, sets the highest
 * bit of labelBits and re-enters runStateMachine, passing itself with null arguments.
 */
package app.core;

import java.util.List;

public final class ResumableState extends Continuation2 {
    public List items;
    public boolean started;
    public Object savedResult;
    public int labelBits;
    public final StateMachine owner;

    public ResumableState(StateMachine owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.runStateMachine(null, null, false, this);
    }
}
