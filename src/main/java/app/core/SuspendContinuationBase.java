package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A suspend function's frame: the stdlib {@code ContinuationImpl} under the name its callers use. */
public abstract class SuspendContinuationBase extends ContinuationImpl {
    public SuspendContinuationBase(Continuation completion) {
        super(completion);
    }

    /** Re-enters the suspend function with the result of the last suspension. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
