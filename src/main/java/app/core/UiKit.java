package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class UiKit {
    private UiKit() {
    }

    public static qj0 rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
