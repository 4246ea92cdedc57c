/*
 * Parses and prints JSON with Gson. Typed parsing goes through the shared GsonMapper's b call:
 * fromJson lets its exceptions propagate, while the OrNull and Safe variants catch them, log at
 * level 6 under one tag and return null. parseJsonObject reads a tree with JsonParser and handles
 * failure the same way, and toJsonPretty builds a separate Gson on each call.
 */
package app.core;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belvetec.ang.util.JsonUtil$toJsonPretty$gsonPre$1;

import java.lang.reflect.Type;
import java.util.Objects;

public abstract class JsonHelper {
    public static final GsonMapper gson = new GsonMapper();

    public static <T> T fromJson(String str, Class<T> cls) {
        return gson.b(str, cls);
    }

    /**
     * Any Exception from gson.b is caught, so malformed input yields null after a level-6 log
     * instead of reaching the caller.
     */
    public static <T> T fromJsonOrNull(String str, Class<T> cls) {
        try {
            return gson.b(str, cls);
        } catch (Exception e) {
            LauncherManager.INSTANCE.log(6, "org.example.app", "Failed to parse JSON", e);
            return null;
        }
    }

    /** fromJsonOrNull under the name some callers use. */
    public static <T> T fromJsonSafe(String str, Class<T> cls) {
        return fromJsonOrNull(str, cls);
    }

    /**
     * Null input returns null without logging; text that parses but is not an object, such as an
     * array, makes getAsJsonObject throw and also ends in a logged null.
     */
    public static JsonObject parseJsonObject(String str) {
        if (str == null) {
            return null;
        }
        try {
            return JsonParser.parseString(str).getAsJsonObject();
        } catch (Exception e) {
            LauncherManager.INSTANCE.log(6, "org.example.app", "Failed to parse JSON string", e);
            return null;
        }
    }

    public static String toJsonPretty(Object obj) {
        if (obj == null) {
            return null;
        }
        // A fresh builder per call leaves characters such as < unescaped, and only values of the
        // type taken from the JsonUtil token class go through WholeNumberSerializer.
        GsonBuilder builder = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping();
        Type type = new JsonUtil$toJsonPretty$gsonPre$1().getType();
        WholeNumberSerializer serializer = new WholeNumberSerializer();
        Objects.requireNonNull(type);
        return builder.registerTypeAdapter(type, serializer).create().toJson(obj);
    }
}
