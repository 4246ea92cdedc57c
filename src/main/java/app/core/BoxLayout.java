package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose's Box (BoxKt) under the notice cards' names. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** The Box policy for this alignment (Compose's cached one where it has it). */
    public static BoxPolicy policy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    /** Box(modifier) with no content. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** Sets the new node's key hash, then runs its init step ({@link Layouts#setKeyAndInit}), under the quota card's name. */
    public static void layoutWithAlignment(int keyHash, Composer composer, kotlin.jvm.functions.Function2 setKey, Composer initComposer,
            kotlin.jvm.functions.Function1 init) {
        Layouts.setKeyAndInit(keyHash, composer, setKey, initComposer, init);
    }

    /** Closes the current node, then puts a spacer of height dp below it ({@link Layouts#endNodeWithSpacer}). */
    public static void setVisibleWithModifier(app.core.Composer composer, boolean node, Modifier modifier, float height, Composer spacerComposer) {
        Layouts.endNodeWithSpacer(composer, node, modifier, height, spacerComposer);
    }
}
