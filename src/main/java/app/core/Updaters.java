package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's node Updater ({@link Updater}) under the flag and dialog layouts' names. */
public final class Updaters {
    private Updaters() {
    }

    public static void set(Object value, Function2 setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void apply(androidx.compose.runtime.Composer composer, NodeCallback block) {
        Updater.init(composer, block);
    }
}
