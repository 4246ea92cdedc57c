package app.core;

import kotlin.jvm.functions.Function4;

/** The Kotlin stdlib {@code Function4} under its short name; {@link #p} is its {@code invoke}. */
public interface xp1 extends Function4 {
    Object p(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return p(p1, p2, p3, p4);
    }
}
