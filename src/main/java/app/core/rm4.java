package app.core;

/** Kotlin's StringsKt number parsing under its short name: V is toIntOrNull. */
public final class rm4 {
    private rm4() {
    }

    public static Integer V(String text) {
        return StringExtensions.toIntOrNull(text);
    }
}
