package app.core;

/** Percent-decoding under the name the WireGuard link reader calls. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** Same as LinkCodec.urlDecode. */
    public static String decode(String text) {
        return LinkCodec.urlDecode(text);
    }

    /** True for an https:// URL (the subscription editor warns about any other). */
    public static boolean isSecureProtocol(String url) {
        return url.regionMatches(true, 0, "https://", 0, 8);
    }
}
