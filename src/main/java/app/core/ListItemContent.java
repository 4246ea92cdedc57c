/*
 * Serves as the per-row content callback for lazy lists: invoke receives the item scope, row
 * index, composer and change flags, turns the flags into a skip decision, and otherwise reads
 * items[index], builds remembered click actions and renders one row inside a replace group. The
 * constructor's last argument picks the branch; items, extra, callback and state are stored
 * untyped and each branch casts them to its own types, so the caller must pair them with the
 * matching index.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.State;

import com.belvetec.ang.dto.entities.AssetUrlCache;
import com.belvetec.ang.dto.entities.RulesetItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item content for three lazy lists, chosen by caseIndex. Case 0 renders the configs list's
 * ServerEntry rows, case 1 renders reorderable RulesetItem rows, and the default renders
 * AssetUrlCache rows, each followed by a divider.
 */
public final class ListItemContent implements QuadFunction {
    /**
     * Selects the switch branch; case 0 expects extra to be an UpdateUiState and state a
     * Function1, case 1 a ReorderState and RulesetActions, the default a File and a State.
     */
    public final int caseIndex;
    public final List items;
    public final Object extra;
    public final Function1 callback;
    public final Object state;

    public ListItemContent(List items, Object extra, Function1 callback, Object state, int i) {
        this.caseIndex = i;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Function1 function1 = this.callback;
        Object empty = Composers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object extra = this.extra;
        List items = this.items;
        switch (this.caseIndex) {
            case 0: {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Function1 onSelect = (Function1) state;
                UpdateUiState listState = (UpdateUiState) extra;
                int flags;
                // When the caller sets neither bit of mask 6, the scope's status is computed here:
                // 4 if composer.changed reports it changed, 2 if not.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // Same for the index under mask 0x30: 32 if changedInt reports a new index, 16
                // otherwise. With incoming flags 0 and nothing changed, flags becomes 2 | 16 = 18.
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear (flags & 0x93 == 146), meaning scope and index are both marked unchanged;
                // bit 128 can only come from the caller's flags.
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    // This branch requires items to be an ArrayList; any other List fails the
                    // cast.
                    ServerEntry entry = (ServerEntry) ((ArrayList) items).get(index);
                    composer.startReplaceGroup(-1449219634);
                    // Rows are numbered from 1 for display, so index 0 shows as 1.
                    int position = index + 1;
                    String id = entry.guid;
                    String activeId = listState.selectedGuid;
                    Set selectedIds = listState.bulkSelectedGuids;
                    boolean isActive = id.equals(activeId);
                    // isActive only needs the guid to equal selectedGuid; isRunning also needs
                    // coreRunning, so a selected entry with the core stopped is active but not
                    // running.
                    boolean isRunning = id.equals(listState.selectedGuid) && listState.coreRunning;
                    boolean selectionMode = listState.isExplicitSelection;
                    // hasSelection reflects any bulk selection across the list, while isSelected
                    // is this entry's own membership in bulkSelectedGuids.
                    boolean hasSelection = !((Collection) selectedIds).isEmpty();
                    boolean isSelected = selectedIds.contains(id);
                    boolean stateChanged = composer.changedInstance(listState);
                    boolean clickChanged = stateChanged | composer.changed(function1) | composer.changedInstance(entry) | composer.changed(onSelect);
                    Object clickValue = composer.rememberedValue();
                    // A slot still holding Composers.EMPTY counts as unfilled; the click lambda is
                    // rebuilt then or when the state, callback, entry or onSelect changed, and
                    // otherwise the stored instance is reused.
                    if (clickChanged || clickValue == empty) {
                        clickValue = new EntryClickLambda(listState, function1, entry, onSelect, 0);
                        composer.updateRememberedValue(clickValue);
                    }
                    ValueSupplier clickAction = (ValueSupplier) clickValue;
                    // The long-click lambda depends only on the callback and entry, so a change to
                    // listState alone keeps the stored one.
                    boolean longClickChanged = composer.changed(function1) | composer.changedInstance(entry);
                    Object longClickValue = composer.rememberedValue();
                    if (longClickChanged || longClickValue == empty) {
                        longClickValue = new EntryLongClickLambda(function1, entry, 0);
                        composer.updateRememberedValue(longClickValue);
                    }
                    EntryRows.entryRow(entry, position, isActive, isRunning, selectionMode, hasSelection, isSelected, clickAction, (ValueSupplier) longClickValue, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = (composer.changed(scope) ? 4 : 2) | changedFlags;
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    RulesetItem item = (RulesetItem) items.get(index);
                    composer.startReplaceGroup(1017282308);
                    // The item's id keys the reorderable row; only the scope bits of flags (mask
                    // 0xe) are forwarded, together with the fixed 0x180000.
                    ReorderableItems.reorderableItem(scope, (ReorderState) extra, item.getId(), null, false, null,
                            ComposableLambdas.composableLambda(2101355912, new RulesetItemContent(item, function1, index, (RulesetActions) state), composer),
                            composer, flags & 0xe | 0x180000);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    AssetUrlCache cache = (AssetUrlCache) items.get(index);
                    composer.startReplaceGroup(-1822652808);
                    File file = (File) extra;
                    // The primary action is rebuilt when the callback or cache entry changes; the
                    // secondary one, built with the State, only when the cache entry changes.
                    boolean primaryChanged = composer.changed(function1) | composer.changedInstance(cache);
                    Object primaryValue = composer.rememberedValue();
                    if (primaryChanged || primaryValue == empty) {
                        primaryValue = new CacheLambda(5, function1, cache);
                        composer.updateRememberedValue(primaryValue);
                    }
                    ValueSupplier primaryAction = (ValueSupplier) primaryValue;
                    boolean cacheChanged = composer.changedInstance(cache);
                    Object secondaryValue = composer.rememberedValue();
                    if (cacheChanged || secondaryValue == empty) {
                        secondaryValue = new CacheLambda(6, cache, (State) state);
                        composer.updateRememberedValue(secondaryValue);
                    }
                    StringsFor.assetCacheRow(cache, file, primaryAction, (ValueSupplier) secondaryValue, composer, AssetUrlCache.$stable);
                    // A divider follows every cache row, inside the same replace group.
                    ListDividers.divider(0, composer);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
