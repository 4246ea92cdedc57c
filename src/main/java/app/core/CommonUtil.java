package app.core;

/** Compose's Updater.set and the composite-key reconcile under the connection card's names. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static void update(Object value, NodeSetter setter, androidx.compose.runtime.Composer composer) {
        NodeUpdates.update(value, setter, composer);
    }

    public static void apply(androidx.compose.runtime.Composer composer, KeySetter applier) {
        NodeUpdates.reconcileHash(composer, applier);
    }
}
