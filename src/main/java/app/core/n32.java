package app.core;

/** Compose's throwIllegalArgumentException under its short name. */
public final class n32 {
    private n32() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
