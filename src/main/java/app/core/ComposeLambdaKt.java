package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class ComposeLambdaKt {
    private ComposeLambdaKt() {
    }

    /** Modifier.border(width dp, color, shape) ({@link ApplyShape#border}). */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return ApplyShape.border(modifier, width, color, shape);
    }

    public static qj0 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    public static qj0 lambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
