package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's node Updater ({@link Updater}) steps under the legend row's and notices' names. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void update(Object value, Function2 setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    /** Runs the node's init step on a new node (the notices' step after the key hash). */
    public static void reconcileHash(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 init) {
        Updater.init(composer, init);
    }

    /** Sets the key hash, then runs the init step. */
    public static void setKeyAndApply(int keyHash, androidx.compose.runtime.Composer composer, Function2 setKeyHash, androidx.compose.runtime.Composer initComposer, NodeCallback init) {
        Updater.set(keyHash, setKeyHash, composer);
        Updater.init(initComposer, init);
    }
}
