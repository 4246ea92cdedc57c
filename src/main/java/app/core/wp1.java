package app.core;

import kotlin.jvm.functions.Function3;

/** The Kotlin stdlib {@code Function3} under its short name; {@link #h} is its {@code invoke}. */
public interface wp1 extends Function3 {
    Object h(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
