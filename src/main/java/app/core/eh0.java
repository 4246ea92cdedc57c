/*
 * Builds the measure policy that a Column layout uses from its vertical arrangement and horizontal
 * alignment, and wraps it in gh0 so screen code can pass it on.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's Column measure policy under its short name. */
public final class eh0 {
    private eh0() {
    }

    public static gh0 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new gh0(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
