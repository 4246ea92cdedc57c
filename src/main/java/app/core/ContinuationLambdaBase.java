package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of the app's suspend lambdas: the stdlib {@code SuspendLambda}, arity and completion. */
public abstract class ContinuationLambdaBase extends SuspendLambda {
    public ContinuationLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Runs the state machine with the result of the last suspension. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
