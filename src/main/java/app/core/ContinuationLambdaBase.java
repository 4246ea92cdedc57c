package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

/**
 * Base of the app's suspend lambdas: the stdlib's SuspendLambda, rebuilt on its own base
 * ({@code ContinuationImpl} with its arity, {@code FunctionBase} and {@code SuspendFunction}).
 * SuspendLambda itself implements {@code Function<Object>}, which javac will not combine with the
 * raw {@code Function2} the subclasses implement.
 */
public abstract class ContinuationLambdaBase extends ContinuationImpl implements FunctionBase, SuspendFunction {
    public final int arity;

    public ContinuationLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    /** Runs the state machine with the result of the last suspension. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
