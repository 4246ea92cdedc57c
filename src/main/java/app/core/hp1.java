package app.core;

import kotlin.jvm.functions.Function1;

/** The Kotlin stdlib {@code Function1} under its short name; {@link #j} is its {@code invoke}. */
public interface hp1 extends Function1, ConsumerAction {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
