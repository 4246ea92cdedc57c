package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class LambdaCache {
    private LambdaCache() {
    }

    public static qj0 rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
