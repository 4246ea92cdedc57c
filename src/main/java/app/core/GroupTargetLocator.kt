/*
 * Scrolls to the group and item named by the UI state's locateTarget. A target whose groupIndex
 * falls outside pager.n() is reported back at once. Otherwise the pager is moved to the group, a
 * SearchAction is published, and the group's scroll state is looked up in primaryMap or
 * fallbackMapRef, depending on enabledFlag. While this runs, loadingFlag is true.
 */
package app.core

import app.core.bs2
import app.core.dd2
import app.core.dy1
import app.core.lf2
import app.core.oi4
import app.core.oy2
import app.core.qw0
import app.core.vy2

internal class GroupTargetLocator(
    private val pager: qw0,
    private val eventSink: ServersViewModel,
    private val eventBus: (Any) -> Unit,
    private val primaryMap: oi4<String, dd2>,
    private val fallbackMapRef: oi4<String, lf2>,
    private val stateFlow: oy2<ServersUiState>,
    private val loadingFlag: oy2<Boolean>,
    private val enabledFlag: oy2<Boolean>,
) {
    suspend fun locate() {
        val target = stateFlow.value.locateTarget ?: return
        val groupsCount = pager.n()

        // Negative or too-large indexes skip all scrolling and loadingFlag, but still send
        // LocateAction so the target is acknowledged.
        if (target.groupIndex < 0 || target.groupIndex >= groupsCount) {
            eventSink.handleEvent(LocateAction(target))
            return
        }

        loadingFlag.value = true
        try {
            // Only calls bs2.Q when the pager's q() differs from the target index, so a group
            // already showing is not moved again.
            if (pager.q() != target.groupIndex) {
                bs2.Q(pager, target.groupIndex, false)
            }

            eventBus(SearchAction(target.groupId))

            // Give the group's list state up to 10 short waits to get registered.
            repeat(10) {
                // enabledFlag picks which map is checked; the same flag picks the map again after
                // the loop, so both reads must agree.
                if (enabledFlag.value) {
                    if (primaryMap.get(target.groupId) != null) {
                        // return@repeat ends only the current pass; a pass that finds the entry
                        // skips its dy1.s call, but all 10 passes still run.
                        return@repeat
                    }
                } else {
                    if (fallbackMapRef.get(target.groupId) != null) {
                        return@repeat
                    }
                }

                dy1.s(16)
            }

            if (enabledFlag.value) {
                val gridState = primaryMap.get(target.groupId) ?: return
                // Keep the item a third of the viewport height below the top.
                val headerOffset = -(gridState.i().g() and 0xffffffffL).toInt() / 3
                gridState.c(vy2.Default, ScrollToItemBlock(gridState, target.itemPosition, headerOffset, null, 1))
            } else {
                val pagerState = fallbackMapRef.get(target.groupId) ?: return
                val headerOffset = -(pagerState.i().g() and 0xffffffffL).toInt() / 3
                pagerState.c(vy2.Default, ScrollToItemBlock(pagerState, target.itemPosition, headerOffset, null, 3))
            }
        } finally {
            dy1.s(32)
            loadingFlag.value = false
            eventSink.handleEvent(LocateAction(target))
        }
    }

    /**
     * selector forwards label, options, onSelect, modifier and composer to SelectorField.show,
     * passing a null selected as an empty string; the other parameters are accepted but not passed
     * on.
     */
    companion object {
        /** A labelled field whose value is picked from the options; onSelect gets the pick ([SelectorField]). */
        @JvmStatic
        fun selector(
            label: String, selected: String?, options: List<*>, onSelect: Function1<Any?, *>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
            readOnly: Boolean, leading: Any?, trailing: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
        ) = SelectorField.show(label, selected.orEmpty(), options, onSelect, modifier, composer)
    }
}
