package app.core;

/** Kotlin's {@code Any?.toString()} (String.valueOf) under its short name. */
public final class s32 {
    private s32() {
    }

    public static String b(Object value) {
        return String.valueOf(value);
    }
}
