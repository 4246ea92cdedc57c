package app.core;

import kotlin.jvm.functions.Function2;

/** The Kotlin stdlib {@code Function2} under its short name; {@link #i} is its {@code invoke}. */
public interface vp1 extends Function2 {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
