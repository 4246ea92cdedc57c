/*
 * Wraps the result of Compose's columnMeasurePolicy in a ColumnPolicy. measurePolicy and
 * columnMeasurePolicy both forward to policy, so all three return the same kind of wrapper for the
 * same arguments.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's Column measure policy as the notice cards' inlined columns ask for it. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return policy(arrangement, alignment, composer, changed);
    }

    public static ColumnPolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Each call makes a new ColumnPolicy that hands measuring to the Compose policy it holds.
        // Because ColumnPolicy is a data class, two results are equal when their held policies are
        // equal.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** {@link #policy} under the quota card's name. */
    public static ColumnPolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return policy(arrangement, alignment, composer, changed);
    }
}
