/*
 * Watches the running core's probe delay and switches to another saved server when the link looks
 * degraded. Each loop pass checks that the core is running, the profile qualifies, both failover
 * settings allow it, the network is up and another candidate server exists. It then probes a delay
 * URL and updates a CdnState of strike counts and last switch time. Two stalled or two slow probes
 * in a row yield a CdnFailure, which leads to a ranked candidate. If the candidate is good enough,
 * the switch is recorded in settings, the server is selected, failover is disarmed and the task
 * returns.
 */
package app.core

import android.app.Service
import kotlinx.coroutines.CoroutineScope
import libv2ray.CoreController
import app.core.cm5
import app.core.dy1

internal class SmartFailoverTask(
    private val service: Service,
) {
    suspend fun run(flowScope: CoroutineScope) {
        dy1.t(15000L)
        // A lastSwitchAtMs of 0 means no switch is recorded, which the cooldown test below ignores
        // because it requires a positive value.
        var cdnState = CdnState(0, 0, 0L)
        while (cm5.O(flowScope)) {
            val coreController: CoreController = VpnStatus.coreController
            // When the core stops, the task ends instead of waiting.
            if (!coreController.isRunning) {
                return
            }

            val profile = VpnStatus.activeProfile
            val activeGuid = MmkvManager.selectedServer().orEmpty()
            // Any of these conditions resets both strike counts. A skipped pass therefore breaks a
            // streak, so the next bad probe counts as strike one again.
            if (profile == null ||
                !VlessTlsChecker.isVlessTlsReachable(profile) ||
                !MmkvManager.settings().decodeBool("novapulse_smart_auto_failover", true) ||
                !MmkvManager.settings().decodeBool("novapulse_smart_failover_armed", false)
            ) {
                cdnState = cdnState.copy(highLatencyStrikes = 0, stallStrikes = 0)
                dy1.t(22000L)
                continue
            }
            if (!NetworkUtils.isNetworkAvailable(service)) {
                cdnState = cdnState.copy(highLatencyStrikes = 0, stallStrikes = 0)
                dy1.t(22000L)
                continue
            }

            // The active server is excluded, so a list holding only the current server gives no
            // alternate.
            val hasAlternateServer = MmkvManager.serverList().any {
                it != activeGuid && ProfileUtils.isFailoverCandidate(MmkvManager.serverConfig(it))
            }
            if (!hasAlternateServer) {
                dy1.t(22000L)
                continue
            }

            val selectedUrl = MmkvManager.settings().decodeString("pref_delay_test_url")
                ?: "https://www.gstatic.com/generate_204"
            val firstDelay = try {
                coreController.measureDelay(selectedUrl)
            } catch (_: Throwable) {
                -1L
            }
            // A second probe to the Google URL runs only when the first result is not positive and
            // that URL was not already the one probed. For example, a failed probe to the default
            // gstatic URL is retried there.
            val currentDelay = if (firstDelay > 0L || selectedUrl == "https://www.google.com/generate_204") {
                firstDelay
            } else {
                try {
                    VpnStatus.coreController.measureDelay("https://www.google.com/generate_204")
                } catch (_: Throwable) {
                    -1L
                }
            }

            // Two bad probes in a row trigger a failover; a recent switch puts the check on cooldown.
            val now = System.currentTimeMillis()
            val (decision, nextState) = if (!hasAlternateServer) {
                Pair(CdnHealthy, cdnState.copy(highLatencyStrikes = 0, stallStrikes = 0))
            } else {
                val lastSwitchAtMs = cdnState.lastSwitchAtMs
                // This cooldown lasts 90 s: a switch at 1,000,000 ms with now at 1,050,000 ms is
                // 50,000 ms later, so the pass returns CdnCooldown and the state stays unchanged.
                if (lastSwitchAtMs > 0L && now > lastSwitchAtMs && now - lastSwitchAtMs < 90000L) {
                    Pair(CdnCooldown, cdnState)
                } else if (currentDelay <= 0L) {
                    // A stall clears the high-latency count, and a slow probe clears the stall
                    // count. Strikes must therefore be consecutive and of one kind: -1 then -1
                    // yields CDN_STALLED, while -1 then 2500 yields only one high-latency strike.
                    val strikes = cdnState.stallStrikes + 1
                    if (strikes >= 2) {
                        // A failure resets both counters and stamps now as the switch time, which
                        // starts the cooldown.
                        Pair(CdnFailure(FailureReason.CDN_STALLED), CdnState(0, 0, now))
                    } else {
                        Pair(CdnStrike(strikes), cdnState.copy(highLatencyStrikes = 0, stallStrikes = strikes))
                    }
                } else if (currentDelay >= 2400L) {
                    val strikes = cdnState.highLatencyStrikes + 1
                    if (strikes >= 2) {
                        Pair(CdnFailure(FailureReason.CDN_HIGH_LATENCY), CdnState(0, 0, now))
                    } else {
                        Pair(CdnStrike(strikes), cdnState.copy(highLatencyStrikes = strikes, stallStrikes = 0))
                    }
                } else {
                    Pair(CdnHealthy, cdnState.copy(highLatencyStrikes = 0, stallStrikes = 0))
                }
            }
            cdnState = nextState
            if (decision !is CdnFailure) {
                dy1.t(22000L)
                continue
            }

            val candidate = cm5.x(ProxyConfigRequest(service, activeGuid, statusCallback = null, 20)) as RankedServer?
            if (candidate == null || candidate.delayMs <= 0L) {
                dy1.t(22000L)
                continue
            }
            // Stalls always switch. For high latency, the candidate must beat the current delay by
            // more than 400 ms: with current 2600, a 2100 ms candidate switches (2500 < 2600), but
            // a 2300 ms candidate does not.
            val shouldSwitch = decision.reason != FailureReason.CDN_HIGH_LATENCY ||
                currentDelay <= 0L ||
                candidate.delayMs + 400L < currentDelay
            if (!shouldSwitch) {
                dy1.t(22000L)
                continue
            }

            NetworkUtils.logger.log(
                5,
                "com.quietstorm.ng",
                "SmartFailover: switching from degraded CDN (delay=$currentDelay) to ${candidate.badge} (${candidate.delayMs}ms)",
                null,
            )
            MmkvManager.settings().encode("novapulse_last_switch_epoch_ms", System.currentTimeMillis().toString())
            MmkvManager.settings().encode("novapulse_last_switch_reason", decision.reason.name)
            MmkvManager.settings().encode("novapulse_last_switch_badge", candidate.badge)
            MmkvManager.settings().encode("novapulse_last_switch_delay_ms", candidate.delayMs.toString())
            MmkvManager.selectServer(candidate.guid)
            // Disarming makes the check above skip every later pass until
            // novapulse_smart_failover_armed is set true again.
            MmkvManager.settings().encode("novapulse_smart_failover_armed", false)

            if (VpnStatus.isServiceActive()) {
                UiHelpers.sendMessage(service, "com.quietstorm.ng.action.activity", 11, "")
            }
            // The loop ends after a single switch.
            return
        }
    }
}
