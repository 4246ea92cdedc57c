package app.core;

/** Compose's rememberComposableLambda under the connection card's name. */
public final class LambdaUtil {
    private LambdaUtil() {
    }

    public static Content composable(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Widgets.composableLambda(key, block, composer);
    }
}
