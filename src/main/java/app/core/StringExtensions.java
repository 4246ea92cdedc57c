package app.core;

import kotlin.text.StringsKt;

/** Kotlin stdlib string functions ({@code kotlin.text.StringsKt}) under their callers' name. */
public final class StringExtensions extends StringUtils {
    private StringExtensions() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
