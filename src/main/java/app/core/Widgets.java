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
}
