package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Updater.set and init ({@link Updater}) under the quota card's names. */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static void set(Object value, Function2 setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void setComposerFn(androidx.compose.runtime.Composer composer, Function1 init) {
        Updater.init(composer, init);
    }
}
