/*
 * Holds the arguments of one serverList call so that recomposition can repeat it. i takes the
 * composer and calls UiHelpers.serverList with the stored values. It works like
 * ServerListContentRestart, but it carries two changed masks because serverList takes two.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

/** The restart of serverList with the same arguments. */
public final class ServerListRestart implements vp1 {
    public final List servers;
    public final String selectedGuid;
    public final boolean reorderable;
    public final boolean gridMode;
    public final String subscriptionId;
    public final boolean compactMode;
    public final String stateKey;
    public final Map listStates;
    public final Map gridStates;
    public final hp1 onSelect;
    public final vp1 onPrimaryAction;
    public final vp1 onSecondaryAction;
    public final vp1 onOverflowAction;
    public final hp1 onTestAction;
    public final vp1 onMove;
    public final cb3 contentPadding;
    /**
     * The first changed mask, for the leading parameters; only this mask receives the force bit
     * when the call restarts.
     */
    public final int changed;
    /**
     * The second changed mask, passed on through updateChangedFlags without the force bit added.
     */
    public final int changed1;

    public ServerListRestart(List servers, String selectedGuid, boolean reorderable, boolean gridMode, String subscriptionId, boolean compactMode, String stateKey, Map listStates,
            Map gridStates, hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction, vp1 onMove, cb3 contentPadding,
            int changed, int changed1) {
        this.servers = servers;
        this.selectedGuid = selectedGuid;
        this.reorderable = reorderable;
        this.gridMode = gridMode;
        this.subscriptionId = subscriptionId;
        this.compactMode = compactMode;
        this.stateKey = stateKey;
        this.listStates = listStates;
        this.gridStates = gridStates;
        this.onSelect = onSelect;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onOverflowAction = onOverflowAction;
        this.onTestAction = onTestAction;
        this.onMove = onMove;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        // Only the first mask gets bit 0 set, which forces serverList to recompose. changedArg is
        // ignored, and the composer is cast to xq1 because serverList takes that type.
        UiHelpers.serverList(servers, selectedGuid, reorderable, gridMode, subscriptionId, compactMode, stateKey, listStates, gridStates, onSelect, onPrimaryAction,
                onSecondaryAction, onOverflowAction, onTestAction, onMove, contentPadding, (xq1) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1));
        // The Unit result meets vp1's Object return type; the caller gets no other value.
        return UnitValue.INSTANCE;
    }
}
