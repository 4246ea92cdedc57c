package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin stdlib string functions ({@code kotlin.text.StringsKt}) under the names their callers use.
 * A trailing {@code mask} argument is the Kotlin default-argument mask: its set bits mean the
 * stdlib default (no ignore-case, no limit, whole-string start) applies.
 */
public class StringUtils {
    StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsChar(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** Kotlin's trim; a null (a profile's missing SNI or host, CloudflareEnricher's scan list) reads as empty. */
    public static CharSequence trim(CharSequence text) {
        return text == null ? "" : StringsKt.trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static int indexOf(CharSequence text, char ch, int startIndex, int mask) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static List split(CharSequence text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, limit(mask));
    }

    public static List split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, limit(mask));
    }

    public static List splitString(CharSequence text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, limit(mask));
    }

    /**
     * Bit 2 set: no limit. The one caller with it clear splits "user:password" user info, which
     * the stdlib call splits into at most two parts.
     */
    private static int limit(int mask) {
        return (mask & 4) != 0 ? 0 : 2;
    }

    public static List lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfter(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** Appends the parts to the builder and returns its text. */
    public static String concat(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }

    /** The licence card's hint: a spacer of {@code space} dp above it, then the string. */
    public static String spacedString(float space, int id, androidx.compose.runtime.Composer composer,
            androidx.compose.runtime.Composer composer2, androidx.compose.ui.Modifier modifier) {
        ColumnKt.spacer(composer, SizeKt.height(modifier, space));
        return StringResources.getString(id, composer2);
    }

    /** A spacer of {@code space} dp, then {@code modifier.fillMaxWidth(fraction)} for what follows it. */
    public static androidx.compose.ui.Modifier spacedFillWidth(androidx.compose.ui.Modifier spacerModifier, float space,
            androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier, float fraction) {
        ColumnKt.spacer(composer, SizeKt.height(spacerModifier, space));
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** A per-index key: prefix then index ("dot_" and 2 give "dot_2"). */
    public static String keyOf(int index, String prefix) {
        return prefix + index;
    }
}
