package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas (composer, changed) that AppUtils keeps in its colour fields (colorRed and
 * the rest), one per kind. The first commit holds no body for them and nothing reads those
 * fields, so each draws nothing. ColorLambda0, ColorLambda2 and Accumulator are the same lambda
 * under AppUtils' other names.
 */
public class ColorLambda1 implements Function2<Object, Object, Object> {
    public final int kind;

    public ColorLambda1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
