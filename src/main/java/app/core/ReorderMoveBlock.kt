package app.core

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import kotlin.coroutines.Continuation

/**
 * The server list's move block as the reorderable library calls it (scope, from, to): hands the two
 * positions to onMove. Kind 0 is the grid's, 1 the list's.
 */
class ReorderMoveBlock(private val onMove: vp1, private val continuation: Continuation<*>?, private val kind: Int) : xp1 {
    override fun p(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 0) onMove.i((p2 as LazyGridItemInfo).index, (p3 as LazyGridItemInfo).index)
        else onMove.i((p2 as LazyListItemInfo).index, (p3 as LazyListItemInfo).index)
        return Unit
    }
}
