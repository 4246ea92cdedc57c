package app.core;

/** Compose's rememberComposableLambda ({@link Content#remember}) under the name the editors' bars call. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static qj0 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
