package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Gson under the callers' name (JsonHelper.gson), with the calls its users make: b = fromJson. */
public final class GsonMapper {
    private final Gson gson = new Gson();

    public <T> T b(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** Like fromJson, but null for text that does not parse. */
    public <T> T fromJsonSafe(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
