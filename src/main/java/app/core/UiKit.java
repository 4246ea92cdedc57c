package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by, and the border and
 * Canvas the flag labels draw with.
 */
public final class UiKit {
    private UiKit() {
    }

    /** Modifier.border(width dp, color, shape). */
    public static rv2 border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HomeWidgets.border(modifier, width, color, shape);
    }

    /** Canvas(modifier) { onDraw }. */
    public static void canvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    public static qj0 rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
