package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's node Updater ({@link Updater}) under its short name: J = set, I = init. */
public final class gz1 {
    private gz1() {
    }

    public static void J(Object value, Function2 setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void I(androidx.compose.runtime.Composer composer, Function1 block) {
        Updater.init(composer, block);
    }
}
