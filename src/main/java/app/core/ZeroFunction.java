package app.core;

import kotlin.jvm.functions.Function0;

/** A function giving 0; the kind only tells its users apart. */
public final class ZeroFunction implements Function0<Object> {
    public final int kind;

    public ZeroFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 0;
    }
}
