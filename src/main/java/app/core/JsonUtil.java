package app.core;

/** com.belvetec.ang.util.JsonUtil under the name some callers use. */
public final class JsonUtil extends com.belvetec.ang.util.JsonUtil {
}
