package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The failover on a failed start of a CDN profile (VpnStateReducer, kind 28): the fastest other
 * stored profile that answers the delay probe is recorded as the switch, selected and started
 * through [retry]; with none, [fallback] reports the failed start.
 */
class FailoverTask(
    private val context: Context,
    private val guid: String?,
    private val fallback: Runnable,
    private val retry: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val candidate = SmartConnectCoordinator.findFailoverCandidate(context, guid.orEmpty())
        withContext(Dispatchers.Main) {
            if (candidate == null) {
                fallback.run()
                return@withContext
            }
            NetworkUtils.log(LogLevel.WARN, "SmartConnectCoordinator", "VPN start failed -> auto-switched to ${candidate.badge} (${candidate.delayMs}ms)")
            MmkvManager.setBool("novapulse_smart_failover_armed", false)
            MmkvManager.set("novapulse_last_switch_epoch_ms", System.currentTimeMillis().toString())
            MmkvManager.set("novapulse_last_switch_reason", FailureReason.CDN_CONNECT_FAILED.name)
            MmkvManager.set("novapulse_last_switch_badge", candidate.badge)
            MmkvManager.set("novapulse_last_switch_delay_ms", candidate.delayMs.toString())
            retry(candidate.guid)
        }
    }
}

/** Starts the failover's candidate (kind 29): selects it as an explicit choice, refreshes the list and starts its service. */
class FailoverRetry(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewModel: MainViewModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(guid: String) {
        MmkvManager.selectServer(guid)
        viewModel.loadConfigs()
        NetworkUtils.startServiceFrom(context, guid)
    }
}

/**
 * The failed start reported without a failover (kind 11): the failover is disarmed and the event
 * goes through VpnStateReducer again, which then takes its no-failover path (error state and text).
 */
class FailoverFallback(
    private val viewModel: MainViewModel,
    private val event: Any,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        MmkvManager.setBool("novapulse_smart_failover_armed", false)
        @Suppress("UNCHECKED_CAST")
        val reducer = VpnStateReducer(viewModel, 3) as FlowCollector<Any?>
        runBlocking { reducer.emit(event) }
    }
}
