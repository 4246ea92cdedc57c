package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's node Updater (set, init) under the name some screens call it by; see {@link Updater}. */
public final class TextStyle2 {
    private TextStyle2() {
    }

    public static void set(Object value, Function2 setter, Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void init(Composer composer, Function1 block) {
        Updater.init(composer, block);
    }
}
