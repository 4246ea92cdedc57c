/*
 * Re-runs UiHelpers.legendItem with the colour, label and flags captured at its first call, when
 * Compose restarts that scope.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart of UiHelpers.legendItem with the same arguments. */
public final class LegendItemRestart implements vp1 {
    public final long color;
    public final String label;
    public final int changed;

    public LegendItemRestart(long color, String label, int changed) {
        this.color = color;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        // Bit 1 set on the stored flags forces the rerun instead of a skip.
        UiHelpers.legendItem(RecomposeScopeImplKt.updateChangedFlags(changed | 1), color, label, (xq1) composer);
        return UnitValue.INSTANCE;
    }
}
