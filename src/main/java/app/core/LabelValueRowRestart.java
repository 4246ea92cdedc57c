package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart of UiHelpers.labelValueRow with the same arguments (kind 1, the one kind the code builds). */
public final class LabelValueRowRestart implements vp1 {
    public final String label;
    public final int changed;
    public final int kind;
    public final String value;

    public LabelValueRowRestart(String label, int changed, int kind, String value) {
        this.label = label;
        this.changed = changed;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        UiHelpers.labelValueRow(label, value, (xq1) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
