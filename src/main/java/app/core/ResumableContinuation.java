/*
 * Continuation frame for a suspending Owner.invoke. Between suspensions it stores the resume
 * label, the last result, and the loop state (collector, iterator, entry).
 */
package app.core;

import java.util.Iterator;

public final class ResumableContinuation extends SuspendContinuationBase {

    public final Owner owner;

    public String title;

    public ResumableContinuation(Owner owner, SuspendContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public int resumeLabel;

    public Object result;

    public Collector collector;

    public Iterator iterator;

    public Entry entry;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower label bits, then re-enters owner.invoke with
        // this frame.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
