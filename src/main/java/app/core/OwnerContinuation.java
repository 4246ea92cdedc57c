/*
 * Suspension frame for DelegatingDensity.await: on resume it stores the result, sets the top bit
 * of label and calls await again with this frame.
 */
package app.core;

public final class OwnerContinuation extends ResumableFrame {
    public Object result;
    public int label;
    public final DelegatingDensity this$0;

    public OwnerContinuation(DelegatingDensity delegatingDensity, ResumableFrame frame) {
        super(frame);
        this.this$0 = delegatingDensity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(0L, null, this);
    }
}
