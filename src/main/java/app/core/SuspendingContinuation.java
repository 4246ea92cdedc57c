/*
 * invokeSuspend stores the result, sets labelState's sign bit while keeping its other bits, and
 * re-enters owner.b with null, 0L and this continuation.
 */
package app.core;

public final class SuspendingContinuation extends Continuation2 {
    public Object result;
    public int labelState;
    public final eb5 owner;

    public SuspendingContinuation(eb5 owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.b(null, 0L, this);
    }
}
