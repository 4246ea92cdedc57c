package com.belvetec.ang.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/** JSON helpers the forms use (JsonHelper holds the others); app.core.JsonUtil is the same class. */
public class JsonUtil {
    protected JsonUtil() {
    }

    /** The text as a JSON object, or null when it is null, not JSON, or not an object. */
    public static JsonObject parseOrNull(String text) {
        if (text == null) return null;
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
