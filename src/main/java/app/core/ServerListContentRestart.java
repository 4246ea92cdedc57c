/*
 * Holds the arguments of one serverListContent call so that recomposition can run the same call
 * again. i receives the composer and calls UiHelpers.serverListContent with the stored values. The
 * constructor sets every field once, so each restart repeats the original arguments unchanged.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

/** The restart of serverListContent with the same arguments. */
public final class ServerListContentRestart implements vp1 {
    public final String subscriptionId;
    public final ServersViewModel viewModel;
    public final String selectedGuid;
    public final boolean gridMode;
    public final boolean compactMode;
    public final String searchQuery;
    public final Map listStates;
    public final Map gridStates;
    public final hp1 onSelect;
    public final vp1 onPrimaryAction;
    public final vp1 onSecondaryAction;
    public final vp1 onOverflowAction;
    public final hp1 onTestAction;
    public final cb3 contentPadding;
    /**
     * The caller's changed bit mask, kept so the restart can pass it back with the force bit
     * added.
     */
    public final int changed;

    public ServerListContentRestart(String subscriptionId, ServersViewModel viewModel, String selectedGuid, boolean gridMode, boolean compactMode, String searchQuery, Map listStates,
            Map gridStates, hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction, cb3 contentPadding, int changed) {
        this.subscriptionId = subscriptionId;
        this.viewModel = viewModel;
        this.selectedGuid = selectedGuid;
        this.gridMode = gridMode;
        this.compactMode = compactMode;
        this.searchQuery = searchQuery;
        this.listStates = listStates;
        this.gridStates = gridStates;
        this.onSelect = onSelect;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onOverflowAction = onOverflowAction;
        this.onTestAction = onTestAction;
        this.contentPadding = contentPadding;
        this.changed = changed;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        // OR-ing 1 sets bit 0 of changed, which asks serverListContent to recompose even when no
        // argument changed. The second argument of i is never read.
        UiHelpers.serverListContent(subscriptionId, viewModel, selectedGuid, gridMode, compactMode, searchQuery, listStates, gridStates, onSelect, onPrimaryAction,
                onSecondaryAction, onOverflowAction, onTestAction, contentPadding, (xq1) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Returns the Unit value, since the vp1 method returns an Object.
        return UnitValue.INSTANCE;
    }
}
