/*
 * Stores every argument of one server row call, together with its changed flags and a kind. When
 * invoked with a composer, it calls the row function again with the same cache, selection, filter
 * and callbacks. Kind 1 picks the compact row and any other kind picks the full row.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belvetec.ang.dto.entities.ServersCache;

/** The restart of a server row: kind 1 compactServerItem, 0 serverItem, with the same arguments. */
public final class ServerItemRestart implements vp1 {
    public final ServersCache cache;
    public final String selectedGuid;
    public final String subscriptionFilter;
    public final hp1 onSelect;
    public final vp1 onPrimaryAction;
    public final vp1 onSecondaryAction;
    public final vp1 onOverflowAction;
    public final hp1 onTestAction;
    public final int changed;
    public final int kind;

    public ServerItemRestart(ServersCache cache, String selectedGuid, String subscriptionFilter, hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction,
            hp1 onTestAction, int changed, int kind) {
        this.cache = cache;
        this.selectedGuid = selectedGuid;
        this.subscriptionFilter = subscriptionFilter;
        this.onSelect = onSelect;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onOverflowAction = onOverflowAction;
        this.onTestAction = onTestAction;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument is ignored; the flags come only from the stored changed value.
     */
    @Override
    public Object i(Object composer, Object changedArg) {
        // Bit 0 is set, then the flags go through updateChangedFlags before the call; changed 6
        // starts as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only 1 selects the compact row; 0 and any unexpected kind fall through to serverItem.
        if (kind == 1) {
            UiHelpers.compactServerItem(cache, selectedGuid, subscriptionFilter, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, (xq1) composer, flags);
        } else {
            UiHelpers.serverItem(cache, selectedGuid, subscriptionFilter, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, (xq1) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
