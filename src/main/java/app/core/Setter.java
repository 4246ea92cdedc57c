package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A layout node's factory or one of its setters, as the screens' inlined layouts declare them: it
 * passes to createNode as the factory and to Updater.set as the setter, handing on to the real one.
 */
public final class Setter implements Function0<Object>, Function2<Object, Object, Object> {
    public final Object function;

    public Setter(Object function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        return ((Function0<?>) function).invoke();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object node, Object value) {
        return ((Function2<Object, Object, ?>) function).invoke(node, value);
    }
}
