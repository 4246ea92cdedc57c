package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument draw block: the Kotlin stdlib {@code Function1}, invoked through {@link #draw}. */
public interface Lambda1 extends Function1 {
    Object draw(Object scope);

    @Override
    default Object invoke(Object scope) {
        return draw(scope);
    }
}
