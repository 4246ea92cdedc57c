package app.core;

import java.net.URI;

/** Host helper the link parsers call under this name. */
public final class CustomConfigScreen {
    private CustomConfigScreen() {
    }

    /** The link's host without the brackets of an IPv6 literal; "" when the link has none. */
    public static String hostOf(URI uri) {
        String host = uri.getHost();
        if (host == null) {
            return "";
        }
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }
}
