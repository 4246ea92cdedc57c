package app.core;

import kotlin.coroutines.Continuation;

/**
 * The stdlib's SuspendLambda under the callers' name (see {@link ContinuationLambdaBase}): {@link #t}
 * is its {@code invokeSuspend} and {@link #q} its {@code create}.
 */
public abstract class AbstractSuspendLambda extends ContinuationLambdaBase {
    public AbstractSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object t(Object result);

    public abstract Continuation q(Object value, Continuation completion);

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return q(value, completion);
    }
}
