/*
 * Continuation frame for AsyncOwner.resumeAsync: it stores the resumed value, sets the top bit of
 * flags, then re-enters resumeAsync with itself.
 */
package app.core;

public final class AsyncStateContinuation extends Continuation2 {
    public LayoutState3 pending;
    public Object value;
    public int flags;

    public final AsyncOwner owner;

    public AsyncStateContinuation(AsyncOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resumeAsync(0.0f, this);
    }
}
