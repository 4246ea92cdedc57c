package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;

import kotlinx.coroutines.CoroutineScope;
import sh.calvin.reorderable.AbsolutePixelPadding;
import sh.calvin.reorderable.ReorderableLazyGridState;

/**
 * The reorderable library's grid state under its short name: the server grid builds it with the
 * library's collection-state arguments. The library's grid always swaps (swapMode SWAP), and its
 * own item-move check is used (shouldItemMove and the mask are its defaults).
 */
public final class ex3 {
    public final ReorderableLazyGridState state;

    public ex3(LazyGridCollectionState lazyState, CoroutineScope scope, State onMoveState, float scrollThreshold, AbsolutePixelPadding scrollThresholdPadding,
            ReorderScroller scroller, ReorderSwapMode swapMode, LayoutDirection layoutDirection, Object shouldItemMove, int mask) {
        this.state = new ReorderableLazyGridState(lazyState.grid.state, scope, onMoveState, scrollThreshold, scrollThresholdPadding, scroller.scroller, layoutDirection);
    }
}
