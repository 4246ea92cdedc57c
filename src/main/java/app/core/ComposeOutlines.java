package app.core;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The plan card's outlined layout steps ({@link Layouts}). */
public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    /** Opens a replace group under key and puts a spacer of height dp in it; the caller closes it. */
    public static void spacerInGroup(float height, int key, Composer composer, androidx.compose.runtime.Composer spacerComposer, Modifier modifier) {
        Layouts.spacerWithGroup(height, key, composer, spacerComposer, modifier);
    }

    /** Sets the new node's key hash, then runs its init step. */
    public static void setKeyHashAndInit(int keyHash, androidx.compose.runtime.Composer composer, Function2 setKey,
            androidx.compose.runtime.Composer initComposer, Function1 init) {
        Layouts.setKeyAndInit(keyHash, composer, setKey, initComposer, init);
    }
}
