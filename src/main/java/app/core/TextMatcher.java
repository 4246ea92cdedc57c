package app.core;

/** Kotlin's String.equals(other, ignoreCase) under the name its callers use. */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
