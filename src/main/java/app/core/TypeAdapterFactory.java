package app.core;

import com.google.gson.reflect.TypeToken;

/**
 * Creates a TypeAdapter for a type token, given the JsonMapper that asks for it.
 */
public interface TypeAdapterFactory {
    TypeAdapter create(JsonMapper gson, TypeToken type);
}
