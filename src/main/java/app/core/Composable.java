/*
 * Both methods only forward their arguments to NodeUpdates: setNodeProperty to update, and
 * applyNode to reconcileHash.
 */
package app.core;

/** Compose's Updater.set and Updater.init under the licence card's names. */
public final class Composable {
    private Composable() {
    }

    public static void setNodeProperty(Object value, NodeSetter setter, androidx.compose.runtime.Composer composer) {
        // The arguments keep the order NodeUpdates takes: value, setter, composer.
        NodeUpdates.update(value, setter, composer);
    }

    public static void applyNode(androidx.compose.runtime.Composer composer, NodeApplier applier) {
        NodeUpdates.reconcileHash(composer, applier);
    }
}
