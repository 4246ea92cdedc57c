/*
 * Runs one smart-connect attempt and, at its end, two helpers that wrap a StatusRepository load or
 * read into StatusOutcome and StoreSnapshot. The attempt may sync subscriptions when no profiles
 * are stored, enriches all profiles, picks the best server, and then takes one of four exits: a
 * standard start, a CDN fast-connect on a saved edge IP, a CDN start on an optimized edge IP, or
 * an automatic failover to a standard profile. Every exit writes a SmartFlowState to
 * VpnConnector.state before calling launcher.start on the Main dispatcher. The attempt also shares
 * VpnConnector.lastEdge and the failover and last-switch keys in MmkvManager with other code.
 */
package np.app

import android.content.Context
import android.util.Log
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.core.*
import app.core.SmartConnectCoordinator as VpnConnector

internal object SmartConnectFlow {
    // Built-in access subscription; it is empty, so the redeem step never runs.
    private const val ACCESS_SUBSCRIPTION_URL = ""

    /**
     * Exceptions do not reach the caller; they end as an Error state, and cancellation ends as an
     * Idle state. A successful run returns right after launcher.start.
     */
    suspend fun EdgeCheckWorker(
        context: Context,
        autoMode: Boolean,
        launcher: VpnLauncher,
    ) {
        try {
            var bestGuid: String? = null

            // The else-if branch refreshes every stored subscription only when no profiles exist
            // and at least one subscription does. A failed Result from syncSubscription is turned
            // into an exception by getOrThrow, so the run ends in the Error state.
            if (ACCESS_SUBSCRIPTION_URL.isNotEmpty() && MmkvManager.profiles().isEmpty()) {
                VpnConnector.state.value = SmartFlowState(step = VpnState.RedeemingAccess)
                VpnConnector.syncSubscription(
                    context = context,
                    subscriptionUrl = ACCESS_SUBSCRIPTION_URL,
                    providerName = "NovaPulse",
                    activateAfterSync = false,
                    onProgress = {}
                ).getOrThrow()
            } else if (MmkvManager.profiles().isEmpty() && MmkvManager.subscriptions().isNotEmpty()) {
                VpnConnector.state.value = SmartFlowState(step = VpnState.RefreshingSubscription)
                VpnConnector.syncAllSubscriptions(context)
            }

            // Enrichment runs on every path, before the server is chosen.
            CloudflareEnricher.enrichAll(context)

            // copy keeps every field of the previous state that is not named here.
            VpnConnector.state.value = VpnConnector.state.value.copy(
                busy = true,
                step = VpnState.SelectingProfile
            )
            // Whether the user picked the server explicitly.
            val manualReconnectPinned =
                MmkvManager.settings().decodeBool("np_user_explicit_server_choice", false)
            // A null choice becomes an exception whose message is shown as errorMessage in the
            // Error state.
            bestGuid = VpnConnector.chooseBestServer(context, null, manualReconnectPinned)
                ?: throw IllegalStateException("هیچ کانفیگ معتبری برای اتصال یافت نشد.")

            val profile = MmkvManager.profile(bestGuid) ?: throw IllegalStateException("اطلاعات کانفیگ انتخاب‌شده یافت نشد.")
            // The pipeline type picks the path: STANDARD returns early from the block below, and
            // any other type goes through CDN handling.
            val selectedPipeline = ProfileUtils.resolveType(profile)
            // CLOUDFRONT stays the CDN unless a cached value is found or the profile fails the
            // CloudFront match below.
            var cdn = CdnProvider.CLOUDFRONT

            if (selectedPipeline == DownloadSource.STANDARD) {
                // The standard path disarms failover and resets the four last-switch keys, so an
                // earlier switch is not reported for this connection.
                MmkvManager.setBool("novapulse_smart_failover_armed", false)
                // Clear the telemetry of an earlier CDN switch.
                MmkvManager.set("novapulse_last_switch_epoch_ms", "0")
                MmkvManager.set("novapulse_last_switch_reason", "")
                MmkvManager.set("novapulse_last_switch_badge", "")
                MmkvManager.set("novapulse_last_switch_delay_ms", "0")
                // No edge optimization follows a standard start, so no pending edge is kept.
                VpnConnector.lastEdge = null
                MmkvManager.select(bestGuid)
                val startState = VpnConnector.state.value.copy(
                    busy = false,
                    step = VpnState.StartingVpn,
                    activeGuid = bestGuid,
                    activeRemarks = profile.remarks,
                    activePipeline = selectedPipeline,
                    activeTransportBadge = ProfileUtils.describe(profile),
                    switchReason = SwitchReason.NONE,
                    switchDetail = null,
                    detectedCdn = CdnProvider.UNKNOWN,
                    optimizationProgress = 0,
                    optimizationTotal = 0,
                    bestIp = null
                )
                VpnConnector.state.value = startState
                NetworkUtils.log("Connecting STANDARD pipeline (${startState.activePipeline}): ${profile.remarks}")
                withContext(Dispatchers.Main) {
                    launcher.start(bestGuid, startState)
                }
                return
            }

            // Failover is armed only when the user has not pinned a server and the auto-failover
            // setting, true by default, is on; with a pinned server it is false whatever the
            // setting says.
            val failoverArmed = !manualReconnectPinned &&
                MmkvManager.settings().decodeBool("novapulse_smart_auto_failover", true)
            MmkvManager.setBool("novapulse_smart_failover_armed", failoverArmed)
            MmkvManager.set("novapulse_last_switch_epoch_ms", "0")
            MmkvManager.set("novapulse_last_switch_reason", "")
            MmkvManager.set("novapulse_last_switch_badge", "")
            MmkvManager.set("novapulse_last_switch_delay_ms", "0")
            // The config is saved before the profile is selected.
            ProfileRepository.saveConfig(profile, bestGuid)
            MmkvManager.select(bestGuid)

            val edgeHosts = CdnDetector.knownEdgeHosts(context)
            // Saved ranges are read while cdn still holds CLOUDFRONT, because detection comes
            // later; an empty list falls back to the default ranges.
            val savedRanges = EdgeRangeStore.savedRanges(context, cdn).map { it.cidr }
            val ranges = if (savedRanges.isEmpty()) EdgeRangeStore.defaultRanges(context) else savedRanges
            val host = ProfileRepository.resolveHost(profile, bestGuid) ?: ""

            // A CDN detected on an earlier connection of this profile is reused.
            var cachedCdn: CdnProvider? = null
            if (!bestGuid.isBlank()) {
                // The cache key is per profile guid. A stored name that valueOf cannot parse
                // becomes null through runCatching, and a cached UNKNOWN is also dropped, so
                // detection runs again.
                val cachedName = MmkvManager.settings().decodeString("qsn_cdn_detected_v1_$bestGuid")
                if (cachedName != null) {
                    cachedCdn = runCatching { CdnProvider.valueOf(cachedName) }.getOrNull()
                    if (cachedCdn == CdnProvider.UNKNOWN) {
                        cachedCdn = null
                    }
                }
            }
            if (cachedCdn == null) {
                // A CloudFront match keeps the CLOUDFRONT default. Otherwise detection runs, and
                // an UNKNOWN result is replaced by CLOUDFLARE, so cdn is never UNKNOWN after this
                // block.
                if (!CloudflareEnricher.matchesCloudFront(profile, host, ranges, null)) {
                    var detected = CdnDetector.detect(profile, host, ranges, edgeHosts, null)
                    if (detected == CdnProvider.UNKNOWN) {
                        detected = CdnProvider.CLOUDFLARE
                    }
                    cdn = detected
                }
            } else {
                cdn = cachedCdn
            }

            // Outside auto mode, an edge that is already ready skips optimization. Here bestIp is
            // the saved server only when it is a valid IP, and the optimization counters keep
            // their previous values.
            if (!autoMode) {
                if (VpnConnector.isEdgeReady(profile, bestGuid)) {
                    VpnConnector.lastEdge = null
                    val edgeIp = profile.server?.takeIf { IpAddressUtils.isValidIp(it) }
                    val startState = VpnConnector.state.value.copy(
                        busy = false,
                        step = VpnState.StartingVpn,
                        activeGuid = bestGuid,
                        activeRemarks = profile.remarks,
                        activePipeline = DownloadSource.CDN,
                        activeTransportBadge = ProfileUtils.describe(profile),
                        switchReason = SwitchReason.NONE,
                        switchDetail = null,
                        detectedCdn = cdn,
                        bestIp = edgeIp
                    )
                    VpnConnector.state.value = startState
                    NetworkUtils.log("Fast-connecting CDN (${cdn.name}) via saved edge IP ${profile.server}")
                    withContext(Dispatchers.Main) {
                        launcher.start(bestGuid, startState)
                    }
                    return
                }
            }

            // The server is captured before optimization so that lastEdge can pair the original
            // address with the optimized SNI.
            val savedEdgeIp = profile.server
            val optimized: ProfileItem? = CloudflareEnricher.withBestEdgeIp(bestGuid, profile, ranges)
            if (optimized == null) {
                // The arming condition is checked again here, so a pinned server or disabled
                // auto-failover goes straight to the exception below.
                if (!manualReconnectPinned && MmkvManager.settings().decodeBool("novapulse_smart_auto_failover", true)) {
                    val selectedGuid = bestGuid
                    // A cancellation raised inside the failover reaches the CancellationException
                    // handler and ends in the Idle state.
                    val failover: FailoverResult? = coroutineScope {
                        ConfigStore.runFailover(context, selectedGuid)
                    }
                    // A null failover result falls through to the exception.
                    if (failover != null) {
                        // Record the automatic switch to a standard profile.
                        MmkvManager.setBool("novapulse_smart_failover_armed", false)
                        // The switch time and delay are stored as decimal strings; the reason is
                        // fixed to CDN_CONNECT_FAILED.
                        MmkvManager.set("novapulse_last_switch_epoch_ms", System.currentTimeMillis().toString())
                        MmkvManager.set("novapulse_last_switch_reason", "CDN_CONNECT_FAILED")
                        MmkvManager.set("novapulse_last_switch_badge", failover.badge)
                        MmkvManager.set("novapulse_last_switch_delay_ms", failover.delayMs.toString())
                        MmkvManager.select(failover.guid)
                        VpnConnector.lastEdge = null
                        // switchDetail joins badge and delay; for a badge "WS" with a delay of 420
                        // it becomes "WS (420ms)".
                        val switchedState = VpnConnector.state.value.copy(
                            busy = false,
                            step = VpnState.StartingVpn,
                            activeGuid = failover.guid,
                            activeRemarks = failover.profile.remarks,
                            activePipeline = DownloadSource.STANDARD,
                            activeTransportBadge = failover.badge,
                            switchReason = SwitchReason.CDN_CONNECT_FAILED,
                            switchDetail = "${failover.badge} (${failover.delayMs}ms)",
                            detectedCdn = CdnProvider.UNKNOWN,
                            optimizationProgress = 0,
                            optimizationTotal = 0,
                            bestIp = null
                        )
                        VpnConnector.state.value = switchedState
                        NetworkUtils.log(
                            LogLevel.WARN,
                            "SmartConnectCoordinator",
                            "CDN pre-connect failed -> auto-switched to ${failover.badge} (${failover.delayMs}ms)"
                        )
                        withContext(Dispatchers.Main) {
                            launcher.start(failover.guid, switchedState)
                        }
                        return
                    }
                }
                // Reached when no optimized profile exists and failover either is not armed or
                // found no profile; the message becomes errorMessage.
                throw IllegalStateException("\u06a9\u0627\u0646\u0641\u06cc\u06af \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647 \u0641\u0627\u0642\u062f \u0622\u062f\u0631\u0633 \u06cc\u0627 TLS SNI \u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.")
            }

            // lastEdge is set only on this path; every other start path clears it.
            VpnConnector.lastEdge = NgEdge(bestGuid, savedEdgeIp, optimized.sni)
            val optimizedIp = optimized.server?.takeIf { IpAddressUtils.isValidIp(it) }
            // optimizationTotal is set to 30, the count named in the log line below, and progress
            // starts at 0.
            val startState = VpnConnector.state.value.copy(
                busy = false,
                step = VpnState.StartingVpn,
                activeGuid = bestGuid,
                activeRemarks = optimized.remarks,
                activePipeline = DownloadSource.CDN,
                activeTransportBadge = ProfileUtils.describe(optimized),
                switchReason = SwitchReason.NONE,
                switchDetail = null,
                detectedCdn = cdn,
                optimizationProgress = 0,
                optimizationTotal = 30,
                bestIp = optimizedIp
            )
            VpnConnector.state.value = startState
            NetworkUtils.log("Instant first-connect CDN (${cdn.name}); post-connect 30-IP optimization queued")
            withContext(Dispatchers.Main) {
                launcher.start(bestGuid, startState)
            }
        } catch (cancelled: CancellationException) {
            // A cancelled setup returns the screen to idle.
            VpnConnector.state.value = VpnConnector.state.value.copy(
                busy = false,
                step = VpnState.Idle
            )
        } catch (error: Exception) {
            // Drop the pending edge before reporting the failure.
            VpnConnector.lastEdge = null
            // The message is logged before the state changes, so the log and the Error state come
            // from the same exception.
            AppLogger.log(Log.ERROR, "SmartConnectCoordinator", "Smart flow failed: ${error.message}", error)
            // An exception with a null message falls back to the fixed text.
            VpnConnector.state.value = VpnConnector.state.value.copy(
                busy = false,
                step = VpnState.Error,
                errorMessage = error.message ?: "خطا در آماده‌سازی اتصال"
            )
        }
    }

    /**
     * Both the result and the refresh flag go into StatusOutcome, so the caller can tell which
     * kind of load produced a failure.
     */
    suspend fun loadResult(
        repository: StatusRepository,
        fallbackCode: Int,
        refresh: Boolean,
    ): StatusOutcome {
        // A failed load is returned as StatusFailure instead of thrown; cancellation is rethrown.
        val result: StatusResult = try {
            repository.load(refresh)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Throwable) {
            // Only a refresh asks for the current code; otherwise the given one is used.
            val code = if (refresh) repository.codeProvider().currentCode() else fallbackCode
            StatusFailure(error, code)
        }
        return StatusOutcome(result, refresh)
    }

    /**
     * Unlike loadResult, this does not catch errors; an exception from update reaches the caller.
     */
    suspend fun readSnapshot(
        repository: StatusRepository,
        fallbackCode: Int,
        refresh: Boolean,
    ): StoreSnapshot {
        // update is called with an identity lambda, and its possibly null result is taken as the
        // snapshot data.
        val data = repository.store.update { it }
        // The code is chosen with the same rule as in loadResult.
        val code = if (refresh) repository.codeProvider().currentCode() else fallbackCode
        // Null data gives a hash of 0, so StoreSnapshot(0, code, null) comes back when the store
        // yields nothing.
        return StoreSnapshot(data?.hashCode() ?: 0, code, data)
    }
}
