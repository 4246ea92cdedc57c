package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin stdlib string functions ({@code kotlin.text.StringsKt}) under their callers' names; mask 6
 * of {@link #split} means no ignore-case and no limit.
 */
public final class TextChecks extends StringUtils {
    private TextChecks() {
    }

    public static List split(CharSequence text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
