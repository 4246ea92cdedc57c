package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The stdlib {@code ContinuationImpl} under its short name; {@link #t} is its {@code invokeSuspend}. */
public abstract class pp0 extends ContinuationImpl {
    public pp0(Continuation completion) {
        super(completion);
    }

    public abstract Object t(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }
}
