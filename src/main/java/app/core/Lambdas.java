package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class Lambdas {
    private Lambdas() {
    }

    public static qj0 composable(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
