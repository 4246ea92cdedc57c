package app.core;

/** Percent-decoding under the name the WireGuard link reader calls. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** Same as LinkCodec.urlDecode. */
    public static String decode(String text) {
        return LinkCodec.urlDecode(text);
    }
}
