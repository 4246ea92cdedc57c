package app.core;

import kotlin.text.StringsKt;

/** Whether the text is a number Kotlin's {@code toDoubleOrNull} accepts. */
public final class NumberStrings {
    private NumberStrings() {
    }

    public static boolean isNumeric(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
