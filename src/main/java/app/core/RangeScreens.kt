package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The ranges tab and the range explorer under the names ScreenContent calls them by. */
object RangeScreens {
    /**
     * The ranges tab: the first commit's page (ContentLambda3 kind 0) in a lazy column: the provider
     * chips, the stats card (RangeStatsCard), the discovery and CloudFront sync banner (CloudFrontBannerContent)
     * and the footer (the range list, copy). The stats count the listed ranges: all, discovered, fetched.
     */
    @JvmStatic
    fun providerScreen(
        state: UpdateUiState, onSelectProvider: Function1<Any?, *>, onStartDiscovery: Function1<Any?, *>, onStopDiscovery: Function0<*>,
        onSyncRanges: Function0<*>, onRanges: Function0<*>, onCopy: Function0<*>, composer: Composer, flags: Int
    ) {
        val ranges = state.ranges
        val page = ContentLambda3(
            state.activeRangeProvider, hp1 { onSelectProvider.invoke(it) }, MainUiState2(state), ranges.size, ranges.count { it.source == RangeSource.DISCOVERED },
            ranges.count { it.source == RangeSource.FETCHED }, ranges, ValueSupplier { onStopDiscovery.invoke() },
            hp1 { onStartDiscovery.invoke(it) }, ValueSupplier { onSyncRanges.invoke() }, ValueSupplier { onRanges.invoke() },
            ValueSupplier { onCopy.invoke() }
        )
        (@Composable {
            LazyColumn(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { routes(page) }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The items a page (a LazyListScope builder as the first commit writes it) adds through RouteBuilder. */
    @JvmStatic
    fun LazyListScope.routes(page: Function1<Any?, Any?>) {
        val intervals = RouteBuilder(page).builder.list
        intervals.forEach(0, intervals.size - 1) { interval: IntervalList.Interval<Any?> ->
            val entry = interval.value as RouteEntry
            items(interval.size, entry.key?.let { key -> { i: Int -> key.invoke(i)!! } }, { i -> entry.type?.invoke(i) }) { i ->
                if (entry.item.arity == 4) entry.item.invoke(this, i, currentComposer, 0) else entry.item.invoke(this, currentComposer, 0)
            }
        }
    }

    /** The range explorer overlay (its body is HomeOverlays.ranges). */
    @JvmStatic
    fun rangeList(state: UpdateUiState, onSearch: Function1<Any?, *>, onCopy: Function0<*>, onClose: Function0<*>, composer: Composer, flags: Int) =
        HomeOverlays.ranges(state, onSearch, onCopy, onClose, composer, flags)
}
