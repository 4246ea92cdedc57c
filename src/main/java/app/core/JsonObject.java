package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object; members keep their order. */
public final class JsonObject extends JsonValue {
    public final Map<String, JsonValue> properties = new LinkedHashMap<>();

    public JsonObject() {
        super(null);
    }

    public JsonValue get(String key) {
        return properties.get(key);
    }
}
