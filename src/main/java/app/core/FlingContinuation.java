/*
 * Saves the locals of a suspended FlingRunner.run call: label, state, the two offsets and the
 * spec. invokeSuspend stores the resumed value, sets the top bit of label, and re-enters run with
 * this continuation.
 */
package app.core;

/** Continuation state of a suspended {@link FlingRunner#run} call. */
public final class FlingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public AnimState state;
    public float offsetX;
    public float offsetY;
    public LayoutState3 animationSpec;

    public FlingContinuation(SuspendContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlingRunner.run(null, 0.0f, 0.0f, null, null, null, this);
    }
}
