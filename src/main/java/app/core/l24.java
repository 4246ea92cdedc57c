/*
 * Obtains Compose's Row measure policy for the given arrangement and vertical alignment through
 * rowMeasurePolicy, which runs in the composer, and wraps it in m24.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's Row measure policy under its short name. */
public final class l24 {
    private l24() {
    }

    public static m24 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new m24(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
