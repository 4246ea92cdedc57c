package app.core;

import kotlin.jvm.functions.Function0;

/** The Kotlin stdlib {@code Function0} under its short name; {@link #a} is its {@code invoke}. */
public interface fp1 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
