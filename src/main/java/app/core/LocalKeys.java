package app.core;

/** Keys of the composition values text fields read. */
public final class LocalKeys {
    public static final String layoutState = "layoutState";

    private LocalKeys() {
    }
}
