package app.core;

/** Kotlin's string helpers (StringsKt) under the name the notice parser calls them by. */
public final class StringOps extends StringUtils {
    private StringOps() {
    }

    /** lastOrNull(): the last character, or null for empty text. */
    public static Character lastCharOrNull(CharSequence text) {
        return text.length() == 0 ? null : text.charAt(text.length() - 1);
    }

    /** dropLast(1). */
    public static String dropLastChar(String text) {
        return text.substring(0, Math.max(0, text.length() - 1));
    }

    /** removeSurrounding(prefix, suffix): drops both only when the text has both. */
    public static String removeSurrounding(String text, String prefix, String suffix) {
        return kotlin.text.StringsKt.removeSurrounding(text, prefix, suffix);
    }

    /** Text longer than max characters is cut to max - 1 characters and an ellipsis. */
    public static String ellipsize(int max, String text) {
        return text.length() <= max ? text : text.substring(0, max - 1) + "\u2026";
    }
}
