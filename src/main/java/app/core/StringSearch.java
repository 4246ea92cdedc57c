package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * More Kotlin stdlib string functions ({@code kotlin.text.StringsKt}) under their callers' names;
 * a trailing {@code mask} is the Kotlin default-argument mask.
 */
public final class StringSearch extends StringUtils {
    private StringSearch() {
    }

    public static boolean startsWith(String text, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** Null-safe, case-sensitive equality of two strings. */
    public static boolean textEquals(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static boolean sameText(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static String replaceAll(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replacePrefix(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Last index of {@code other}, searching the whole text (mask bits: start and case defaults). */
    public static int lastIndexOf(CharSequence text, int mask, String other) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    public static List split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
