package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * The scan's result list (ScanPanels.drawScanSummary): one card per address, the best one
 * ([bestIp]) marked; a card's select button hands its address to [onApply].
 */
class ScanSummaryContent(private val list: List<*>, private val bestIp: String?, private val onApply: Function1<Any?, *>, private val variant: Int) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(list.size) { index ->
            val item = list[index] as TypedItem
            ScanPanels.drawProviderResult(item, item.ip == bestIp, ValueSupplier { onApply.invoke(item.ip) }, Composer.of(currentComposer), 0)
        }
    }
}
