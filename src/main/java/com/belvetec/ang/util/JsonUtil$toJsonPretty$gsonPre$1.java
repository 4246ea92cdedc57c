package com.belvetec.ang.util;

import com.google.gson.reflect.TypeToken;

/** The type JsonHelper.toJsonPretty registers its number serializer for: Double. */
public final class JsonUtil$toJsonPretty$gsonPre$1 extends TypeToken<Double> {
}
