package app.core;

import kotlin.jvm.functions.Function6;

/** The Kotlin stdlib {@code Function6} under the callers' name; {@link #d} is its {@code invoke}. */
public interface Lambda6 extends Function6 {
    Object d(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return d(p1, p2, p3, p4, p5, p6);
    }
}
