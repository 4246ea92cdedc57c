package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click that hands its captured value on: kind 28, the add-config drawer's item (onNavigate(type)). */
public final class HandlerWrapper implements fp1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HandlerWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object a() {
        ((Function1) first).invoke(second);
        return Unit.INSTANCE;
    }
}
