package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's node Updater ({@link Updater}) under the home screen's names. */
public final class ComposerUpdates {
    private ComposerUpdates() {
    }

    public static void set(Object value, Function2 setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void update(androidx.compose.runtime.Composer composer, Function1 block) {
        Updater.init(composer, block);
    }
}
