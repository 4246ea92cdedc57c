package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Compose's lazy list (LazyDslKt) under its short name, and the server list's scrollbar (Y). */
object fy1 {
    /** Compose's updateChangedFlags ([ChangedFlags.update]). */
    @JvmStatic
    fun X(flags: Int): Int = ChangedFlags.update(flags)

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement) { content }
     * as the screens call it; defaults is LazyColumn's own mask (bit 0 modifier, 1 state, 2
     * contentPadding, 3 reverseLayout, 4 verticalArrangement); the alignment, fling and overscroll
     * slots the callers pass are always null and masked.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        changed: Int, defaults: Int, a3: Any?, a4: Any?, verticalArrangement: Arrangement.Vertical?, a6: Any?,
        content: Function1<*, *>, composer: Composer, state: lf2?, modifier: Modifier?, contentPadding: PaddingValues?,
        reverseLayout: Boolean
    ) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        val body = @Composable {
            LazyColumn(
                modifier = if (set(0) && modifier != null) modifier else Modifier,
                state = if (set(1) && state != null) state.state else rememberLazyListState(),
                contentPadding = if (set(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
                reverseLayout = set(3) && reverseLayout,
                verticalArrangement = if (set(4) && verticalArrangement != null) verticalArrangement else Arrangement.Top,
                content = content as LazyListScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The server list's scrollbar over [modifier]: while not every item shows, a thin thumb at
     * the right edge, its length the visible share of the items and its place the first visible one.
     */
    /** The same scrollbar over a scrolling column ([ColumnScrollState]), in pixels: content, viewport, offset. */
    @JvmStatic
    fun Z(modifier: Modifier, scrollState: ColumnScrollState): rv2 = scrollbar(modifier) {
        val state = scrollState.state
        intArrayOf(state.maxValue + state.viewportSize, state.viewportSize, state.value)
    }

    @JvmStatic
    fun Y(modifier: Modifier, listState: lf2): rv2 = scrollbar(modifier) {
        val info = listState.state.layoutInfo
        intArrayOf(info.totalItemsCount, info.visibleItemsInfo.size, listState.state.firstVisibleItemIndex)
    }

    /** The server grid's scrollbar: as [Y] for the list, over the grid's items. */
    @JvmStatic
    fun Y(modifier: Modifier, gridState: dd2): rv2 = scrollbar(modifier) {
        val info = gridState.state.layoutInfo
        intArrayOf(info.totalItemsCount, info.visibleItemsInfo.size, gridState.state.firstVisibleItemIndex)
    }

    /** Draws the thumb from [counts]: total items, visible items, first visible index. */
    private fun scrollbar(modifier: Modifier, counts: () -> IntArray): rv2 = ComposedModifier.of(
        modifier.drawWithContent {
            drawContent()
            val (total, visible, first) = counts()
            if (total > 0 && visible < total) {
                val width = 3.dp.toPx()
                drawRoundRect(
                    Color(fr3.t.toULong()).copy(alpha = 0.6f),
                    topLeft = Offset(size.width - width - 1.dp.toPx(), size.height * first / total),
                    size = Size(width, size.height * visible / total),
                    cornerRadius = CornerRadius(width / 2),
                )
            }
        }
    )
}
