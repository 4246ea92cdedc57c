/*
 * Keeps the arguments of one subscriptionQuotaCard call, so that the composition can run that call
 * again with the same state and callbacks.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart of UiHelpers.subscriptionQuotaCard with the same arguments (kind 5, the one kind the code builds). */
public final class SubscriptionQuotaCardRestart implements vp1 {
    public final Object uiState;
    public final Object onRefresh;
    public final fp1 onRenew;
    public final fp1 onDetails;
    public final int changed;
    public final int kind;

    public SubscriptionQuotaCardRestart(Object uiState, Object onRefresh, fp1 onRenew, fp1 onDetails, int changed, int kind) {
        this.uiState = uiState;
        this.onRefresh = onRefresh;
        this.onRenew = onRenew;
        this.onDetails = onDetails;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        // The stored flags get their lowest bit set and pass through updateChangedFlags before the
        // call. The composer comes from the first argument, and changedArg is not read.
        UiHelpers.subscriptionQuotaCard((UpdateUiState) uiState, (fp1) onRefresh, onRenew, onDetails, (xq1) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
