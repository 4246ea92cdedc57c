/*
 * Runs one of several server-list refresh tasks of a ServersViewModel, chosen by caseIndex. Cases
 * 0, 1, 2 and the default clear serversCache under cacheMutex first, while case 3 sorts before
 * clearing. Cases 2, 3 and the default then reload the servers and wait for the reload. The
 * default afterwards runs ServersUiTask with 4 on the main dispatcher. Case 0 instead resets the
 * testing state and restarts the provider refresh job.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.quietstorm.ng.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class SortTestResultsJob(
    private val viewModel: ServersViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    // caseIndex selects which of the view model's cache tasks runs
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                viewModel.cacheMutex.withLock {
                    viewModel.serversCache.clear()
                }
                viewModel.previousSubscriptionId = null
                // Testing ends here, and the status filter follows isRunning.
                viewModel._uiState.update { oldState ->
                    oldState.copy(
                        isTesting = false,
                        status = if (oldState.isRunning) FilterState else NoFilterState
                    )
                }
                val selectedSubscriptions = viewModel.uiStateFlow.value.groups
                val selectedSubscriptionIds = selectedSubscriptions.map { it.id }

                // Cancel the previous refresh job and start a new one
                viewModel.refreshJob?.cancel(null)
                // The old job is cancelled before the reference is replaced. The new job runs on
                // limitedIoDispatcher with the ids of the currently selected groups.
                viewModel.refreshJob = viewModel.viewModelScope.launch(
                    viewModel.limitedIoDispatcher,
                    block = ProviderRefreshCoroutine(viewModel, selectedSubscriptionIds)
                )
            }
            1 -> {
                viewModel.cacheMutex.withLock {
                    viewModel.serversCache.clear()
                }
            }
            2 -> {
                viewModel.cacheMutex.withLock {
                    viewModel.serversCache.clear()
                }
                // join suspends until the reload finishes, so this block returns only once the
                // list has been rebuilt.
                viewModel.loadServers(true).join()
            }
            3 -> {
                try {
                    viewModel.sortServersByTestResults()
                    viewModel.cacheMutex.withLock {
                        viewModel.serversCache.clear()
                    }
                    viewModel.loadServers(true).join()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.instance.log(6, "com.example.app", "Sort by test results failed", e)
                    viewModel.showToast(R.string.toast_failure)
                }
            }
            else -> {
                viewModel.cacheMutex.withLock {
                    viewModel.serversCache.clear()
                }
                viewModel.loadServers(true).join()
                // This runs on the main dispatcher only after the reload has completed.
                withContext(Dispatchers.Main, ServersUiTask(viewModel, 4))
            }
        }
    }
}
