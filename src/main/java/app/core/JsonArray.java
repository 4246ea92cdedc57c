package app.core;

import java.util.ArrayList;
import java.util.List;

/** A JSON array. */
public final class JsonArray extends JsonValue {
    /**
     * JsonValue.of appends the elements here in source order.
     */
    public final List<JsonValue> items = new ArrayList<>();

    public JsonArray() {
        // Arrays carry no primitive, so value is null.
        super(null);
    }
}
