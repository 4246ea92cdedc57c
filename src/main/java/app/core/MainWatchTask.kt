package app.core

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.belvetec.ang.ui.main.`MainRepository$serviceReceiver$1`
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * MainViewModel's watchers, picked by kind. 0 to 3 keep the home's state in step with a flow
 * through VpnStateReducer of the same kind: 0 the smart flow (VpnConnector), 1 range discovery
 * (DiscoveryManager), 2 the connect log (ConnectLogger), 3 the service's events (AppStore.events).
 * 4 keeps the service receiver registered, so the service's broadcasts reach AppStore.events.
 * 5 asks the service for a delay test while the tunnel is being verified.
 */
class MainWatchTask(private val model: MainViewModel, private val kind: Int) {
    suspend fun invoke() {
        when (kind) {
            0 -> collect(VpnConnector.stateFlow)
            1 -> collect(DiscoveryManager.stateFlow)
            2 -> collect(ConnectLogger.logFlow)
            3 -> collect(model.store.events.flow)
            4 -> listen()
            5 -> poll()
            else -> throw UnsupportedOperationException("MainWatchTask kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collect(flow: Flow<*>) {
        flow.collect(VpnStateReducer(model, kind) as FlowCollector<Any?>)
    }

    /** Registered until the view model's scope ends; the receiver emits on the store's events. */
    private suspend fun listen() {
        val context = model.store.context
        val receiver = `MainRepository$serviceReceiver$1`(model.store)
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter("com.quietstorm.ng.action.activity"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        try {
            awaitCancellation()
        } finally {
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * Every 2 s while the core runs and the phase is VERIFYING. Each answer (a delay result) goes
     * through VpnStateReducer, which cancels this job once verified and marks the tunnel FAILED
     * when 12 s pass without traffic or a delay.
     */
    private suspend fun poll() {
        while (true) {
            val state = model.uiState.value
            if (!state.coreRunning || state.tunnelVerificationPhase != TunnelPhase.VERIFYING) return
            ServiceHelper.sendCommand(model.store.context, "com.quietstorm.ng.action.service", 6, "")
            delay(2000L)
        }
    }
}
