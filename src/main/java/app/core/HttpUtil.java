package app.core;

import java.util.TimeZone;

/** HTTP date handling's time zone: GMT, as OkHttp's UTC. */
public final class HttpUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    private HttpUtil() {
    }
}
