package app.core;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Text codecs of the share links: base64 in its plain and URL-safe forms, percent-encoding, and
 * the clean-up that lets java.net.URI read a link.
 */
public final class LinkCodec {
    private LinkCodec() {
    }

    /**
     * Base64 text (plain or URL-safe, padded or not, with line breaks) as UTF-8; "" when the text
     * is not base64.
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        String compact = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        int cut = compact.indexOf('=');
        if (cut >= 0) {
            compact = compact.substring(0, cut);
        }
        if (compact.isEmpty() || compact.length() % 4 == 1) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(compact + "==".substring(0, (4 - compact.length() % 4) % 4)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Percent-decoded text; the text itself when it is not well formed. */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Percent-encoded text, spaces as %20. */
    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return text;
        }
    }

    /** The link with the characters java.net.URI rejects percent-encoded. */
    public static String fixIllegalUrl(String link) {
        StringBuilder out = new StringBuilder(link.length());
        for (int i = 0; i < link.length(); i++) {
            char c = link.charAt(i);
            if (" \"<>\\^`{|}".indexOf(c) >= 0) {
                out.append('%').append(String.format("%02X", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The number in text, or fallback when text is not an int. */
    public static int parseInt(int fallback, String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
