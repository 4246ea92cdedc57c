package app.core;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/** A Kotlin Function1 as a java.util.function.Function (for Map.computeIfAbsent); kind 2. */
public final class oq2 implements Function<Object, Object> {
    public final int kind;
    public final Function1 function;

    public oq2(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }
}
