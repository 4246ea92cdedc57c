/*
 * Continuation for a suspended OverscrollController.fling call: it keeps the offset, the last
 * result and the label between suspensions.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {
    public long offset;
    public Object result;
    public int labelState;
    public final OverscrollController owner;

    public ChannelContinuation(OverscrollController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // The label gets its top bit set before fling is re-entered with this object as its
        // continuation.
        labelState = labelState | 0x80000000;
        return owner.fling(0L, null, this);
    }
}
