package app.core;

import androidx.compose.ui.Modifier;

/** Node-emission steps the scan panels share: the key hash and init of a new node, and a node's end or a group's start followed by a spacer. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Updater.set(hash, setter) then Updater.init(init) on the node just started ({@link Layouts#setKeyAndInit}). */
    public static void setCompositeKeyHashAndInit(int hash, Composer composer, NodeSetter setter, Composer initComposer, NodeInit init) {
        Layouts.setKeyAndInit(hash, composer, setter, initComposer, init);
    }

    /** The same two steps as the IP card calls them ({@link Layouts#setKeyAndInit}). */
    public static void updateHashAndInit(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2<?, ?, ?> setKey,
            androidx.compose.runtime.Composer initComposer, kotlin.jvm.functions.Function1<?, ?> init) {
        Layouts.setKeyAndInit(keyHash, composer, setKey, initComposer, init);
    }

    /** Closes the node (endGroup(isNode)), then a spacer of height dp. */
    public static void endNodeThenSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer spacerComposer) {
        composer.endGroup(isNode);
        Spacers.spacer(spacerComposer, SizeModifiers.height(modifier, height));
    }

    /** Opens a replaceable group with key, then a spacer of height dp. */
    public static void startGroupThenSpacer(float height, int key, Composer composer, Composer spacerComposer, Modifier modifier) {
        composer.startReplaceableGroup(key);
        Spacers.spacer(spacerComposer, SizeModifiers.height(modifier, height));
    }
}
