package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class Widgets {
    private Widgets() {
    }

    public static qj0 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    /** Canvas(modifier, onDraw): onDraw runs on the DrawScope. */
    public static void canvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
