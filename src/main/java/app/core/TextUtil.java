package app.core;

/** Kotlin's CharSequence.isBlank under the connection card's name. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
