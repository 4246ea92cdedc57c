/*
 * Lets a Kotlin Function1 serve wherever a java.util.function.Function is expected.
 */
package app.core;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/** A Kotlin Function1 as a java.util.function.Function (for Map.computeIfAbsent); kind 2. */
public final class JavaFunctionAdapter implements Function<Object, Object> {
    /**
     * kind is stored here but not read.
     */
    public final int kind;
    public final Function1 function;

    public JavaFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        // A null result from the Kotlin function makes computeIfAbsent store no mapping.
        return function.invoke(value);
    }
}
