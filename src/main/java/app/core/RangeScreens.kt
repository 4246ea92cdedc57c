package app.core

import androidx.compose.runtime.Composer

/** The ranges tab and the range explorer under the names ScreenContent calls them by. */
object RangeScreens {
    /** The ranges tab (its body is HomeTabs.provider). */
    @JvmStatic
    fun providerScreen(
        state: UpdateUiState, onSelectProvider: Function1<Any?, *>, onStartDiscovery: Function1<Any?, *>, onStopDiscovery: Function0<*>,
        onSyncRanges: Function0<*>, onRanges: Function0<*>, onCopy: Function0<*>, composer: Composer, flags: Int
    ) = HomeTabs.provider(state, onSelectProvider, onStartDiscovery, onStopDiscovery, onSyncRanges, onRanges, onCopy, composer, flags)

    /** The range explorer overlay (its body is HomeOverlays.ranges). */
    @JvmStatic
    fun rangeList(state: UpdateUiState, onSearch: Function1<Any?, *>, onCopy: Function0<*>, onClose: Function0<*>, composer: Composer, flags: Int) =
        HomeOverlays.ranges(state, onSearch, onCopy, onClose, composer, flags)
}
