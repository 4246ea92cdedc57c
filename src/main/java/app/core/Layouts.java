package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Step sequences that the inlined layouts of the update and per-app cards share. */
public final class Layouts {
    private Layouts() {
    }

    /** Compose's rememberSaveable(inputs, saver, init), as the server editors keep their form. */
    public static <T> T rememberServerForm(Object[] inputs, androidx.compose.runtime.saveable.Saver<T, Object> saver,
            kotlin.jvm.functions.Function0<T> init, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.<T>rememberSaveable(inputs, saver, init, composer, changed);
    }

    /** Sets the new node's key hash, then runs its init step. */
    public static void setKeyAndInit(int keyHash, androidx.compose.runtime.Composer composer, Function2 setKey,
            androidx.compose.runtime.Composer initComposer, Function1 init) {
        Updater.set(keyHash, setKey, composer);
        Updater.init(initComposer, init);
    }

    /** Opens a replace group under key and puts a spacer of height dp in it; the caller closes it. */
    public static void spacerWithGroup(float height, int key, Composer composer, androidx.compose.runtime.Composer spacerComposer,
            Modifier modifier) {
        composer.startReplaceGroup(key);
        Spacers.spacer(spacerComposer, zf4.e(modifier, height));
    }

    /** Closes the current node, then puts a spacer of height dp below it. */
    public static void endNodeWithSpacer(Composer composer, boolean node, Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        composer.endSkip(node);
        Spacers.spacer(spacerComposer, zf4.e(modifier, height));
    }
}
