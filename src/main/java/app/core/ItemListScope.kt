package app.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * A lazy grid's content scope (Compose's LazyGridScopeImpl) under the name ContentLambda's grid
 * variant fills: the intervals it collects, and the default span of one cell.
 */
class ItemListScope {
    @JvmField
    val itemsBuilder = ItemCache()

    companion object {
        @JvmField
        val DEFAULT_KEY: Function2<LazyGridItemSpanScope, Int, GridItemSpan> = { _, _ -> GridItemSpan(1) }
    }
}
