package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A block built once without inputs (kind 14: the dialog button row's semantics block, which sets
 * nothing).
 */
public final class ActionLambda4 implements Function1 {
    public final int kind;

    public ActionLambda4(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
