package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart of showActivationProgress with the same arguments (kind 5, the one kind the code builds). */
public final class ActivationProgressRestart implements vp1 {
    public final String stage;
    public final int percent;
    public final int changed;
    public final int kind;

    public ActivationProgressRestart(String stage, int percent, int changed, int kind) {
        this.stage = stage;
        this.percent = percent;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        UiHelpers.showActivationProgress(percent, stage, (xq1) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
