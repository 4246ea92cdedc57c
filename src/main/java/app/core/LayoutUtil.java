package app.core;

import androidx.compose.ui.Modifier;

/** Inlined layout steps of the connection card. */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    /** Opens the group with the key, then a spacer of the height (dp) on the modifier. */
    public static void layoutWithModifier(float height, int key, Composer composer, androidx.compose.runtime.Composer spacerComposer, Modifier modifier) {
        composer.startGroup(key);
        ComposeFactory.spacer(spacerComposer, SizeModifiers.height(modifier, height));
    }

    /** Sets the node's composite key hash, then reconciles it. */
    public static void layoutWithAlignment(int keyHash, androidx.compose.runtime.Composer composer, NodeSetter setKey, androidx.compose.runtime.Composer applyComposer, KeySetter applyKey) {
        NodeUpdates.update(keyHash, setKey, composer);
        NodeUpdates.reconcileHash(applyComposer, applyKey);
    }
}
