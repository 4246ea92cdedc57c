/*
 * Suspension record for LabField.run. It keeps a saved reference, a float, a label and the resumed
 * result, and passes itself back into run when the suspended call resumes.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class LayoutContinuation extends Continuation2 {
    public LayoutState3 savedRef;
    public float savedValue;
    public int label;
    public Object result;

    public LayoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // app.core.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the high label bit is set before run is re-entered, with nulls
        // and 0 for its other arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return LabField.run(null, null, 0.0f, null, null, this);
    }
}
