package app.core

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.belvetec.ang.ui.main.`MainRepository$serviceReceiver$1`
import kotlinx.coroutines.flow.update

/**
 * The server list's link to the core service, for the view model's scope: the service receiver is
 * registered for the view model's store, and its events update the list: a start or stop sets
 * isRunning, each stored delay of a list test (72) reloads the rows, and the test's end (74) ends
 * the testing state and reloads them.
 */
suspend fun ServersViewModel.watchServiceEvents() {
    val context = repository.context
    val receiver = `MainRepository$serviceReceiver$1`(repository)
    ContextCompat.registerReceiver(
        context, receiver, IntentFilter("com.quietstorm.ng.action.activity"), ContextCompat.RECEIVER_NOT_EXPORTED
    )
    try {
        repository.events.flow.collect { event ->
            when (event) {
                ServiceStarted.INSTANCE, ServiceRunning.INSTANCE -> _uiState.update { it.copy(isRunning = true) }
                ServiceStopped.INSTANCE, ServiceNotRunning.INSTANCE -> _uiState.update { it.copy(isRunning = false) }
                StatusCleared.INSTANCE -> loadServers(true)
                is StatusDetail -> {
                    _uiState.update { it.copy(isTesting = false) }
                    loadServers(true)
                }
                else -> Unit
            }
        }
    } finally {
        context.unregisterReceiver(receiver)
    }
}
