package app.core;

import kotlin.text.StringsKt;

/** Kotlin stdlib string tests ({@code kotlin.text.StringsKt}) under their callers' names. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
