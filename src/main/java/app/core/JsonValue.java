package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/** A parsed JSON value: JsonObject, JsonArray, or a primitive (string, number, boolean, null). */
public class JsonValue {
    /** The string, Number or Boolean of a primitive; null for JSON null and containers. */
    public final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    /** Parses text with Gson into this tree. */
    public static JsonValue parse(String json) {
        return of(JsonParser.parseString(json));
    }

    static JsonValue of(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                object.properties.put(e.getKey(), of(e.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.items.add(of(item));
            }
            return array;
        }
        if (element.isJsonNull()) {
            return new JsonValue(null);
        }
        com.google.gson.JsonPrimitive p = element.getAsJsonPrimitive();
        return new JsonValue(p.isNumber() ? p.getAsNumber() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString());
    }

    /** This value as an object; ClassCastException when it is none. */
    public JsonObject asObject() {
        return (JsonObject) this;
    }

    /** The number's int value, or a numeric string's; throws otherwise. */
    public int asInt() {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) value);
    }

    /** The primitive's text, or null for JSON null and containers. */
    public String asString() {
        return value == null ? null : value.toString();
    }
}
