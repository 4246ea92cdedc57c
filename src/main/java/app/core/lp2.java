/*
 * Registers the server list's rows into a lazy grid scope or a lazy list scope when j is called.
 * Each row reads its ServersCache from servers by index, is keyed by guid, and renders through
 * row. When reordering is on, handle nests that same row inside ReorderableItem and the drag
 * handle, so rows with and without drag support show identical content.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.belvetec.ang.dto.entities.ServersCache;

import java.util.List;

import kotlin.jvm.functions.Function4;
import sh.calvin.reorderable.ReorderableCollectionItemScope;
import sh.calvin.reorderable.ReorderableLazyGridKt;
import sh.calvin.reorderable.ReorderableLazyListKt;

/**
 * The server list's items: one row per server, keyed by its guid. Kind 0 fills the grid with
 * compact rows (compactServerItem), kind 1 the list with full rows (serverItem). When reorderable,
 * each row sits in the drag state's reorderable item and a long press drags it.
 */
public final class lp2 implements hp1 {
    public final List servers;
    public final boolean reorderable;
    /**
     * Cast to ex3 in the grid path and to ix3 in the list path, so its type must match kind.
     */
    public final Object dragState;
    public final String selectedGuid;
    public final String subscriptionId;
    public final hp1 onSelect;
    public final vp1 onPrimaryAction;
    public final vp1 onSecondaryAction;
    public final vp1 onOverflowAction;
    public final hp1 onTestAction;
    public final int kind;

    public lp2(List servers, boolean reorderable, Object dragState, String selectedGuid, String subscriptionId, hp1 onSelect, vp1 onPrimaryAction,
            vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction, int kind) {
        this.servers = servers;
        this.reorderable = reorderable;
        this.dragState = dragState;
        this.selectedGuid = selectedGuid;
        this.subscriptionId = subscriptionId;
        this.onSelect = onSelect;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onOverflowAction = onOverflowAction;
        this.onTestAction = onTestAction;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope) {
        // Keys each row by guid so that it keeps its state when the list is reordered. Lazy
        // layouts reject duplicate keys, so guids must be unique within servers.
        hp1 key = index -> ((ServersCache) servers.get((Integer) index)).getGuid();
        // Only kind 0 takes the grid path. Any other value treats scope as a LazyListScope, and a
        // scope of the other type fails the cast.
        if (kind == 0) {
            ((LazyGridScope) scope).items(servers.size(), key, null, index -> null, (Function4) new qj0(-1532455091, (Function4) (itemScope, index, composer, changed) -> {
                ServersCache cache = (ServersCache) servers.get((Integer) index);
                // With reorderable set but no dragState, the row renders without drag support.
                if (reorderable && dragState != null) {
                    // The trailing 28 is the default mask 4 + 8 + 16, which sets bits 2 to 4, so
                    // the null, false and null arguments after the key take the library's
                    // defaults.
                    ReorderableLazyGridKt.ReorderableItem((LazyGridItemScope) itemScope, ((ex3) dragState).state, cache.getGuid(), null, false, null,
                            (Function4) handle(cache, true), (xq1) composer, 0, 28);
                } else {
                    row(cache, true, (xq1) composer);
                }
                return UnitValue.INSTANCE;
            }, true));
        } else {
            ((LazyListScope) scope).items(servers.size(), key, index -> null, (Function4) new qj0(1873212269, (Function4) (itemScope, index, composer, changed) -> {
                ServersCache cache = (ServersCache) servers.get((Integer) index);
                if (reorderable && dragState != null) {
                    ReorderableLazyListKt.ReorderableItem((LazyItemScope) itemScope, ((ix3) dragState).state, cache.getGuid(), null, false, null,
                            (Function4) handle(cache, false), (xq1) composer, 0, 28);
                } else {
                    row(cache, false, (xq1) composer);
                }
                return UnitValue.INSTANCE;
            }, true));
        }
        // Only the item count and the factories are registered here. Each item's content runs
        // later, when the lazy layout composes that index.
        return UnitValue.INSTANCE;
    }

    /** The reorderable item's content: the row inside its long-press drag handle. */
    private qj0 handle(ServersCache cache, boolean compact) {
        // The outer lambda receives the reorderable item scope that ReorderHandle.box needs. The
        // inner lambda gets its own composer and renders the row.
        return new qj0(-1109373802, (Function4) (itemScope, dragging, composer, changed) -> {
            ReorderHandle.box((ReorderableCollectionItemScope) itemScope, new qj0(-1109373803, (vp1) (inner, innerChanged) -> {
                row(cache, compact, (xq1) inner);
                return UnitValue.INSTANCE;
            }, true), (xq1) composer);
            return UnitValue.INSTANCE;
        }, true);
    }

    private void row(ServersCache cache, boolean compact, xq1 composer) {
        // compact selects compactServerItem for grid rows and serverItem for list rows. Both
        // receive the same callbacks and a changed value of 0.
        if (compact) {
            UiHelpers.compactServerItem(cache, selectedGuid, subscriptionId, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, composer, 0);
        } else {
            UiHelpers.serverItem(cache, selectedGuid, subscriptionId, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, composer, 0);
        }
    }
}
