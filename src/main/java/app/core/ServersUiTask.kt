package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread follow-ups of the servers list jobs. Task 4 runs after a scan applied its best IP to
 * the selected server: the service, if it runs, restarts so the new address takes effect.
 */
class ServersUiTask(
    private val viewModel: BaseViewModel,
    private val taskIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (taskIndex == 4) {
            ServiceControl.restart(viewModel.application)
        }
    }
}
