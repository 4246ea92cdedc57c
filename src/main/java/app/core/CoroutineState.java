/*
 * Holds the suspended state of NetworkUtils.runPeriodicCheck between resumptions: timing values,
 * the last result and saved callbacks. On resume, invokeSuspend stores the result, sets the sign
 * bit of labelBits and re-enters runPeriodicCheck with this object as its continuation, so that
 * call can tell a resumption from a fresh start.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class CoroutineState extends Continuation2 {
    public int labelBits;
    public final NetworkUtils owner;
    public long elapsed;
    public long startTime;
    public long timeoutMs;
    public Object resultValue;
    public ValueSupplier ctxFunc;
    public ValueSupplier ctxBlock;
    public Function2 ctxState;

    public CoroutineState(NetworkUtils owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.runPeriodicCheck(null, null, null, null, 0L, this);
    }
}
