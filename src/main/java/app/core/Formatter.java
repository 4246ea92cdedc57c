package app.core;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Formats one entry for a joined listing. Kind 8 is a Data entry: "key : value", an array value
 * written out element by element.
 */
public final class Formatter implements Function1<Object, Object> {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        Map.Entry entry = (Map.Entry) item;
        Object value = entry.getValue();
        return entry.getKey() + " : " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
    }
}
