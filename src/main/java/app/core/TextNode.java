package app.core;

import java.util.HashMap;
import java.util.Map;

/** A text field's node: its two current values and the composition values it reads. */
public final class TextNode implements NodeLocals.ValueSource {
    public Object primaryValue;
    public Object secondaryValue;
    public final Map<Object, Object> locals = new HashMap<>();

    @Override
    public Object valueOf(Object key) {
        return locals.get(key);
    }
}
