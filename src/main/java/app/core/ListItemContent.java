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
 * Item content for lazy lists, chosen by caseIndex. Case 0 renders the configs list's ServerEntry
 * rows (the other cases are dropped; see the switch).
 */
public final class ListItemContent implements QuadFunction {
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
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Function1 onSelect = (Function1) state;
                UpdateUiState listState = (UpdateUiState) extra;
                int flags;
                // If the caller has not already set the scope bits (mask 6), ask the composer and
                // record 4 for changed or 2 for same.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // The index bits (mask 0x30) are filled the same way: 32 means changed, 16 means
                // same.
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // Skipping is possible only when the masked flags equal 146. That needs scope same
                // (2), index same (16), the caller's bit 128 set and bit 0 clear. For example,
                // 2|16|128 may skip, while 2|32 always runs the body.
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    // Here items must be an ArrayList and index must lie within its size.
                    ServerEntry entry = (ServerEntry) ((ArrayList) items).get(index);
                    // Each branch opens its own replace group key, and the endGroup(false) below
                    // must close it on every executed path.
                    composer.startReplaceGroup(-1449219634);
                    // The row gets a 1-based position: index 0 is passed as 1.
                    int position = index + 1;
                    String id = entry.guid;
                    String activeId = listState.selectedGuid;
                    Set selectedIds = listState.bulkSelectedGuids;
                    boolean isActive = id.equals(activeId);
                    // Running needs both the active id match and activeRunning; an active entry
                    // alone is not running.
                    boolean isRunning = id.equals(listState.selectedGuid) && listState.coreRunning;
                    boolean selectionMode = listState.isExplicitSelection;
                    // hasSelection is true as soon as any id is selected, even when this entry is
                    // not one of them.
                    boolean hasSelection = !((Collection) selectedIds).isEmpty();
                    boolean isSelected = selectedIds.contains(id);
                    boolean stateChanged = composer.changedInstance(listState);
                    // Bitwise | keeps all four change checks running, so the click lambda is
                    // rebuilt when any one of them differs.
                    boolean clickChanged = stateChanged | composer.changed(function1) | composer.changedInstance(entry) | composer.changed(onSelect);
                    Object clickValue = composer.rememberedValue();
                    if (clickChanged || clickValue == empty) {
                        clickValue = new EntryClickLambda(listState, function1, entry, onSelect, 0);
                        composer.updateRememberedValue(clickValue);
                    }
                    ValueSupplier clickAction = (ValueSupplier) clickValue;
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
            // Case 1 (reorderable RulesetItem rows) and the default (AssetUrlCache rows) are dropped:
            // nothing in the app builds them, and they need ReorderableItems/ReorderState,
            // RulesetItemContent/RulesetActions, CacheLambda and StringsFor.assetCacheRow, which the
            // first commit does not hold.
            default:
                throw new UnsupportedOperationException("ListItemContent case " + this.caseIndex);
        }
    }
}
