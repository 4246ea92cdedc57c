package app.core;

/** A node's end then a spacer, and a group's start with a spacer ({@link Layouts}), under the promo card's names. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void endNodeWithSpacer(Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        Layouts.endNodeWithSpacer(composer, node, modifier, height, spacerComposer);
    }

    public static void startGroupWithSpacer(float height, int key, Composer composer, androidx.compose.runtime.Composer spacerComposer,
            androidx.compose.ui.Modifier modifier) {
        Layouts.spacerWithGroup(height, key, composer, spacerComposer, modifier);
    }
}
