package app.core;

/** Compose's Updater.set and Updater.init under the promo card's names. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object value, NodeSetter setter, androidx.compose.runtime.Composer composer) {
        NodeUpdates.update(value, setter, composer);
    }

    public static void runUpdate(androidx.compose.runtime.Composer composer, NodeCallback init) {
        NodeUpdates.reconcileHash(composer, init);
    }
}
