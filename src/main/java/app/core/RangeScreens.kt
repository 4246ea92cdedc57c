package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/**
 * The ranges tab (ScreenContent variant 1's providerScreen): the provider chips (ComposeLambdaHost
 * kind 9), discovery start and stop, the CloudFront range sync, the range explorer and copy, and
 * the entries.
 */
@Suppress("UNCHECKED_CAST")
object RangeScreens {
    /** The ranges tab: the provider chips, discovery start and stop, the range sync and copy, the entries. */
    @JvmStatic
    fun providerScreen(
        state: UpdateUiState, onSelectProvider: Function1<Any?, *>, onStartDiscovery: Function1<Any?, *>, onStopDiscovery: Function0<*>,
        onSyncRanges: Function0<*>, onRanges: Function0<*>, onCopy: Function0<*>, composer: Composer, flags: Int
    ) {
        (@Composable {
            Column(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ComposeLambdaHost(9, state.activeRangeProvider, hp1 { onSelectProvider.invoke(it) })
                    .invoke(Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null), app.core.Composer.of(androidx.compose.runtime.currentComposer), 0)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (state.isManualDiscoveryRunning) {
                        OutlinedButton({ onStopDiscovery.invoke() }) { Text(stringResource(R.string.qsn3d_cancel)) }
                    } else {
                        OutlinedButton({ onStartDiscovery.invoke(state.activeRangeProvider) }) { Text(stringResource(R.string.qsn3d_post_connect_discovery_banner)) }
                    }
                    OutlinedButton({ onSyncRanges.invoke() }, enabled = !state.isSyncingAws) { Text("CloudFront") }
                    OutlinedButton({ onRanges.invoke() }) { Text(stringResource(R.string.qsn3d_tab_ranges)) }
                    OutlinedButton({ onCopy.invoke() }) { Text(stringResource(android.R.string.copy)) }
                }
                if (state.isManualDiscoveryRunning) Text("${state.manualDiscoveryDone} / ${state.manualDiscoveryTotal} ${state.manualDiscoveryCidr ?: ""}")
                LazyColumn { items(state.rangeEntries.orEmpty()) { Text(it.toString()) } }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }


    /** The range explorer overlay (its body is HomeOverlays.ranges). */
    @JvmStatic
    fun rangeList(state: UpdateUiState, onSearch: Function1<Any?, *>, onCopy: Function0<*>, onClose: Function0<*>, composer: Composer, flags: Int) =
        HomeOverlays.ranges(state, onSearch, onCopy, onClose, composer, flags)
}
