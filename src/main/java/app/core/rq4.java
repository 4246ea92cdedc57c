package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The stdlib {@code SuspendLambda} under its short name: {@link #t} is its {@code invokeSuspend}
 * and {@link #q} its {@code create}.
 */
public abstract class rq4 extends SuspendLambda {
    public rq4(int arity, Continuation completion) {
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
