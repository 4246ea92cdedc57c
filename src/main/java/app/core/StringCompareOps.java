package app.core;

/** Kotlin's string comparisons and replace (StringsKt) under the notice parser's name. */
public final class StringCompareOps extends StringUtils {
    private StringCompareOps() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** replace(old, new): every occurrence, case sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
