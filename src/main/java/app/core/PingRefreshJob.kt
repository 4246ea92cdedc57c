/*
 * Runs one of two jobs, chosen by index, as a suspend block. With 0 it waits briefly, picks which
 * servers of a MainViewModel need a ping test, marks them as testing in the UI state and sends one
 * test request to the view model's store. With any other index it copies the selected text of a
 * SelectionManager to its clipboard. The flag delayCached means "test every server regardless of
 * recent results" in the first case and "collapse the selection after copying" in the second.
 * target must match the type that index expects, or the cast throws.
 */
package app.core

import com.belvetec.ang.dto.TestServiceMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PingRefreshJob(
    private val target: Any?,
    private val delayCached: Boolean,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    // index 0 starts the ping refresh, any other index copies the current selection
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val viewModel = target as MainViewModel
                val uiState = viewModel.uiState
                // The 350 ms pause comes before any state is read, so the checks below see the
                // state as it is after the wait.
                delay(350L)

                // No test starts while messages are syncing or the smart flow is active; the job
                // then simply returns.
                if (!uiState.value.isSyncingMessages && !uiState.value.smartFlow.isActive) {
                    val configs = uiState.value.configs
                    if (configs.isNotEmpty()) {
                        val now = System.currentTimeMillis()
                        // Maps each guid to its stored testDelayMillis, or to null when no
                        // affiliation is stored; a duplicate guid keeps the last value.
                        val delayMap = configs.associate { server ->
                            val id = server.guid
                            val delay = MmkvManager.decodeAffiliation(id)?.testDelayMillis
                            id to delay
                        }
                        var requestedTestIds = configs.map { it.guid }
                        val lastTestedTimes = viewModel.cache
                        // When delayCached is false, servers with a recent non-zero result are
                        // skipped. For example, a 120 ms delay last tested 200_000 ms ago is left
                        // out because that is under 300_000 ms. A server tested 400_000 ms ago, or
                        // one with a null or 0 delay, or one with no cached time, is tested again.
                        if (!delayCached) {
                            requestedTestIds = requestedTestIds.filter { serverId ->
                                val delayMillis = delayMap[serverId]
                                val lastTestedAt = lastTestedTimes[serverId] ?: 0L
                                val hasRecentResult = delayMillis != null && delayMillis != 0L &&
                                    lastTestedAt > 0L && now - lastTestedAt < 300_000L
                                !hasRecentResult
                            }
                        }
                        // If filtering left nothing, neither the UI state nor the store is
                        // touched.
                        if (requestedTestIds.isNotEmpty()) {
                            val requestedTestIdSet = requestedTestIds.toSet()
                            MmkvManager.store(requestedTestIds)

                            // Mark requested servers as TESTING immediately
                            uiState.update { ui ->
                                val stage = TextConcat.prefixNumber(requestedTestIds.size, "0/")
                                val updatedConfigs = ui.configs.map { item ->
                                    if (item.guid in requestedTestIdSet) ServerEntry.copy(item, TestStatus.TESTING, 0)
                                    else item
                                }
                                ui.copy(
                                    configs = updatedConfigs,
                                    testingIds = requestedTestIdSet,
                                    isTesting = true,
                                    activationStageKey = stage
                                )
                            }
                            // The message carries the requested ids in the order of the configs
                            // list.
                            viewModel.store.send(TestServiceMessage(7, "", requestedTestIds, false))
                        }
                    }
                }
            }
            else -> {
                val manager = target as SelectionManager
                var selectedText: StyledText? = null
                // A collapsed selection copies nothing, so selectedText stays null and the
                // clipboard is left alone.
                if (!isCollapsedRange(manager.currentValue().selection)) {
                    selectedText = selectedTextOf(manager.currentValue())
                    if (delayCached) {
                        // The text is captured above before this step, so collapsing the range to
                        // its larger end does not change what gets copied.
                        val end = rangeMax(manager.currentValue().selection)
                        val newValue = SelectionManager.createValue(manager.currentValue().text, textRange(end, end))
                        manager.onValueChange(newValue)
                        manager.setHandleMode(HandleMode.None)
                    }
                }
                if (selectedText != null) {
                    val clipboard = manager.clipboard
                    // With a null clipboard the captured text is dropped.
                    if (clipboard != null) {
                        (clipboard as PlatformClipboard).setClip(toClipEntry(selectedText))
                    }
                }
            }
        }
    }
}
