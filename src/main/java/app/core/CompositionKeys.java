package app.core;

/** Keys of the values a node reads from its composition. */
public final class CompositionKeys {
    public static final String LAYOUT_DIRECTION = "layoutDirection";

    private CompositionKeys() {
    }
}
