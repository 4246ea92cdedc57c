/*
 * Continuation frame for a suspend call on owner, whose fields hold values across suspension
 * points. invokeSuspend stores the result, sets the sign bit of suspendFlags and calls
 * owner.resume again with this frame.
 */
package app.core;

public final class ResumeContinuation extends SuspendContinuationBase {
    public final SuspendOwner owner;

    public int suspendFlags;
    public SuspendOwner cameraState;
    public FlowState flowState;
    public Request sharedFlow;
    public Object resultValue;
    public Object pendingValue;
    public Collector collector;
    public ScopeHolder scopeHolder;
    public int resumeLabel;

    public ResumeContinuation(SuspendOwner owner, SuspendContinuationBase next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.resume(null, null, null, null, null, this);
    }
}
