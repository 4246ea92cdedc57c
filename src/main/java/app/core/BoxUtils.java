package app.core;

/** The licence card's node steps: a spacer before a line, the key hash and init of a new row, and a row's end then a spacer. */
public final class BoxUtils {
    private BoxUtils() {
    }

    /** Opens a replace group under key and puts a spacer of height dp in it; the caller closes it. */
    public static void drawSpacer(float height, int key, Composer composer, androidx.compose.runtime.Composer spacerComposer,
            androidx.compose.ui.Modifier modifier) {
        Layouts.spacerWithGroup(height, key, composer, spacerComposer, modifier);
    }

    /** Sets the new node's key hash, then runs its init step ({@link Layouts#setKeyAndInit}). */
    public static void applyKeyHash(int keyHash, androidx.compose.runtime.Composer composer, NodeSetter setKeyHash,
            androidx.compose.runtime.Composer initComposer, NodeApplier init) {
        Layouts.setKeyAndInit(keyHash, composer, setKeyHash, initComposer, init);
    }

    /** Closes the current node, then puts a spacer of height dp below it. */
    public static void closeWithSpacer(Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        Layouts.endNodeWithSpacer(composer, node, modifier, height, spacerComposer);
    }
}
