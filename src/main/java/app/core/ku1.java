package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Gson under its obfuscated name (JsonHelper.gson), with the calls its users make: b = fromJson. */
public final class ku1 {
    private final Gson gson = new Gson();

    public Object b(String json, Class cls) {
        return gson.fromJson(json, cls);
    }

    public Object fromJson(String json, Class cls) {
        return gson.fromJson(json, cls);
    }

    /** Like fromJson, but null for text that does not parse. */
    public Object fromJsonSafe(String json, Class cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
