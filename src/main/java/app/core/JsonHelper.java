package app.core;

import com.google.gson.reflect.TypeToken;
import com.belvetec.ang.util.JsonUtil$toJsonPretty$gsonPre$1;

import java.lang.reflect.Type;
import java.util.Objects;

public abstract class JsonHelper {
    public static final ku1 gson = new ku1();

    /**
     * Parse failures propagate to the caller; fromJsonOrNull is the variant that swallows them.
     */
    public static Object fromJson(String str, Class cls) {
        return gson.b(str, cls);
    }

    /**
     * Any exception is logged at level 6 and becomes null, so null means both bad input and a null
     * result.
     */
    public static Object fromJsonOrNull(String str, Class cls) {
        try {
            return gson.b(str, cls);
        } catch (Exception e) {
            qg1.h0.w(6, "org.example.app", "Failed to parse JSON", e);
            return null;
        }
    }

    /**
     * A null string, a parse failure, or a failure in b() all yield null.
     */
    public static b92 parseJsonObject(String str) {
        if (str == null) {
            return null;
        }
        try {
            return xx1.O(str).b();
        } catch (Exception e) {
            qg1.h0.w(6, "org.example.app", "Failed to parse JSON string", e);
            return null;
        }
    }

    public static String toJsonPretty(Object obj) {
        if (obj == null) {
            return null;
        }
        lu1 builder = new lu1();
        an1 defaults = an1.e;
        Objects.requireNonNull(defaults);
        builder.f = defaults;
        builder.e = false;
        Type type = new JsonUtil$toJsonPretty$gsonPre$1().getType();
        e92 serializer = new e92();
        Objects.requireNonNull(type);
        if (type != Object.class) {
            TypeToken token = TypeToken.get(type);
            // exactType is true only when the type has no generic parameters, because only then do
            // getType and getRawType match.
            boolean exactType = token.getType() == token.getRawType();
            builder.c.add(new y45(serializer, token, exactType));
            return new ku1(builder).f(obj);
        }
        // Reached only when the token type is Object, which gets no serializer here; this method
        // then returns null.
        oe1.l(type, "Cannot override built-in adapter for ");
        return null;
    }
}
