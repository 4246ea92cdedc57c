package app.core;

/** Kotlin's StringsKt under its short name, as the screens and editors call it. */
public final class km4 extends StringUtils {
    private km4() {
    }

    /** isBlank. */
    public static boolean i0(CharSequence text) {
        return isBlank(text);
    }

    /** trim. */
    public static CharSequence D0(CharSequence text) {
        return trim(text);
    }

    /** take: the first n characters. */
    public static String C0(int n, String text) {
        return take(n, text);
    }
}
