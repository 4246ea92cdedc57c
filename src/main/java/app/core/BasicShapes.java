package app.core;

/** Compose's RectangleShape ({@link kn#C}) under the flag and card layouts' name. */
public final class BasicShapes {
    public static final WrappedShape RECTANGLE = kn.C;

    private BasicShapes() {
    }
}
