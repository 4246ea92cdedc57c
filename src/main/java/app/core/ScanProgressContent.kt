package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/** The discovery list's content (ScanPanels.drawScanProgress): one range row per [list] entry. */
class ScanProgressContent(private val variant: Int, private val list: List<*>) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(list.size) { index -> ScanPanels.drawRangeRow(list[index] as RangeRow, Composer.of(currentComposer), 0) }
    }
}
