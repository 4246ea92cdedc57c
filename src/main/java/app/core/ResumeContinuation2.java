package app.core;

// Continuation state for CoroutineOwner.execute; the sign bit of label marks a resumed call.
public final class ResumeContinuation2 extends SuspendContinuationBase {
    public int label;
    public Object result;
    public final CoroutineOwner owner;

    public ResumeContinuation2(CoroutineOwner coroutineOwner, SuspendContinuationBase continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the existing label, so the low bits keep their value when
        // execute is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
