package app.core;

import kotlin.text.StringsKt;

/** Kotlin stdlib string functions ({@code kotlin.text.StringsKt}) under their callers' name. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
