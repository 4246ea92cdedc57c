package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class k62 {
    private k62() {
    }

    public static qj0 H(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    /** Modifier.border(width.dp, color, shape). */
    public static rv2 j(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HomeWidgets.border(modifier, width, color, shape);
    }
}
