package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Compose's Box measure policy (BoxKt) under its short name. */
public final class jy {
    private jy() {
    }

    /** The Box policy for this alignment (Compose's cached one where it has it). */
    public static js2 c(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
