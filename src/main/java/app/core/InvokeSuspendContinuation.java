/*
 * Resumes a suspended host.run call: invokeSuspend stores the incoming result, sets the sign bit
 * of label and re-enters run with null arguments and this continuation as the last one.
 */
package app.core;

public final class InvokeSuspendContinuation extends Continuation2 {
    public SuspendHost spilledHost;
    public CoroutineWrapper wrapper;
    public Object result;
    public int label;
    public final SuspendHost host;

    public InvokeSuspendContinuation(SuspendHost suspendHost, Continuation2 continuation2) {
        super(continuation2);
        this.host = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.run(null, null, this);
    }
}
