package app.core;

/** Text selection helpers. */
public final class TextUtils {
    private TextUtils() {
    }

    /** The packed position of the handle at anchor in the controller's selection. */
    public static long handlePosition(SelectionController controller, long magnifierSize, Object anchor) {
        return controller.handlePosition(anchor, magnifierSize);
    }
}
