package app.core

import android.content.Context
import android.util.Log
import com.belvetec.ang.dto.ConfigResult
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs after a connection to the profile is made: picks a CDN edge IP, fails over to another
 * profile if none works, and updates CDN routing.
 */
class PostConnectOptimizer(
    private val guid: String,
    private val context: Context,
    private val initialState: SmartConnectState,
    private val target: ConnectTarget?
) {

    /**
     * Exceptions other than cancellation are logged and leave the state at Connected and not busy.
     */
    suspend fun optimizeAfterConnect() {
        try {
            var config = ProfileStore.getProfile(guid) ?: return

            if (!CdnTransport.isSupported(config)) return

            val customRanges = CdnDetector.customRanges(context)
            var cloudFrontRanges: List<String> =
                CdnRanges.rangesFor(context, CdnProvider.CLOUDFRONT).map { it.cidr }
            // An empty stored range list falls back to the built-in CloudFront ranges.
            if (cloudFrontRanges.isEmpty()) {
                cloudFrontRanges = CdnRanges.builtInRanges(context)
            }

            var routeType: CdnProvider? = initialState.cdnProvider
            // UNKNOWN is treated as no provider, so detection runs again.
            if (routeType == CdnProvider.UNKNOWN) routeType = null
            if (routeType == null) {
                val host = HostResolver.hostFor(config, guid) ?: config.server ?: ""
                routeType = CdnDetector.detect(config, host, cloudFrontRanges, customRanges, null)
                // Detection that still finds nothing falls back to Cloudflare.
                if (routeType == CdnProvider.UNKNOWN) routeType = CdnProvider.CLOUDFLARE
            }

            if (target != null) {
                // The scan waits 1.2 s after connecting, and is skipped when no physical internet
                // is available.
                delay(1200)

                if (!ServiceBridge.hasPhysicalInternet(context)) {
                    ServiceBridge.log(
                        Log.WARN,
                        "SmartConnectCoordinator",
                        "Post-connect scan deferred: no physical internet available",
                        null
                    )
                } else {
                    val cdnScan = CdnDetector.scan(context, guid, config)
                    routeType = cdnScan.provider
                    // A scan that cannot name the provider also falls back to Cloudflare.
                    if (routeType == CdnProvider.UNKNOWN) routeType = CdnProvider.CLOUDFLARE

                    val scanningState = SmartConnectCoordinator.state.value
                    SmartConnectCoordinator.state.value = scanningState.copy(
                        phase = ConnectPhase.ScanningBestIp,
                        cdnProvider = routeType,
                        cdnDomain = cdnScan.domain?.takeIf { AddressUtils.isValidHost(it) },
                        cdnDetail = cdnScan.detail,
                        scanProgress = 0,
                        scanTotal = 30
                    )

                    val edgeResult = if (routeType == CdnProvider.CLOUDFRONT) {
                        SmartConnectCoordinator.scanCloudFront(context, guid)
                    } else {
                        SmartConnectCoordinator.scanCloudflare(context, guid)
                    }

                    if (edgeResult != null && edgeResult.isUsable()) {
                        // Host to restore if the reconnect through the new edge IP fails
                        val previousHost = ProfileStore.getProfile(guid)?.server
                            ?: target.resolvedAddress ?: target.serverAddress

                        SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                            phase = ConnectPhase.ApplyingBestIp,
                            bestIp = edgeResult.ip,
                            bestIpUploadKbps = edgeResult.uploadKbps,
                            bestIpDelayMs = edgeResult.delayMs
                        )
                        // The override and edge flag are set before the reconnect so the new
                        // connection uses the edge IP.
                        AddressOverride.set(guid, edgeResult.ip)
                        SmartConnectCoordinator.setEdgeApplied(guid, true)

                        val reconnectSignal = CompletableDeferred<Boolean>()
                        SmartConnectCoordinator.pendingReconnect = reconnectSignal
                        ServiceBridge.reconnect(context)

                        // A timeout yields null, which counts as a failed reconnect, so the wait
                        // never exceeds 14 s.
                        val reconnected = withTimeoutOrNull(14000L) { reconnectSignal.await() } ?: false
                        // Clear the slot only if it still holds this signal; a newer run may have
                        // installed its own, which must stay.
                        if (SmartConnectCoordinator.pendingReconnect === reconnectSignal) {
                            SmartConnectCoordinator.pendingReconnect = null
                        }

                        if (!reconnected) {
                            ServiceBridge.log(
                                Log.WARN,
                                "SmartConnectCoordinator",
                                "Controlled reconnect to " + edgeResult.ip +
                                    " failed/timed out; rolling back to " + previousHost,
                                null
                            )
                            // The old host is restored only when one is known; the edge flag is
                            // cleared and a reconnect issued either way.
                            if (!previousHost.isNullOrBlank()) {
                                AddressOverride.set(guid, previousHost)
                            }
                            SmartConnectCoordinator.setEdgeApplied(guid, false)
                            ServiceBridge.reconnect(context)
                        } else {
                            ActivityLog.add(
                                "Applied clean edge IP " + edgeResult.ip + " (" + edgeResult.delayMs +
                                    "ms, \u2191" + edgeResult.uploadKbps + " KB/s)"
                            )
                        }
                    } else if (
                        ProfileStore.settings().decodeBool("novapulse_smart_auto_failover", true) &&
                        ProfileStore.settings().decodeBool("novapulse_smart_failover_armed", false)
                    ) {
                        // Cheap check over stored profiles, excluding this one, before the
                        // costlier candidate search.
                        val hasCandidate = ProfileStore.allGuids().any {
                            it != guid && FailoverPolicy.isFailoverCandidate(ProfileStore.getProfile(it))
                        }
                        if (hasCandidate) {
                            val candidate = coroutineScope {
                                SmartConnectCoordinator.findFailoverCandidate(context, guid)
                            }
                            if (candidate != null) {
                                ServiceBridge.log(
                                    Log.WARN,
                                    "SmartConnectCoordinator",
                                    "CDN scan found no working IP; failing over to " +
                                        candidate.badge + " (" + candidate.delayMs + "ms)",
                                    null
                                )
                                // Disarm before switching so one failed scan triggers at most one
                                // failover until the flag is set again.
                                ProfileStore.putBoolean("novapulse_smart_failover_armed", false)
                                val reason = SwitchReason.CDN_CONNECT_FAILED
                                ProfileStore.putString(
                                    "novapulse_last_switch_epoch_ms",
                                    System.currentTimeMillis().toString()
                                )
                                ProfileStore.putString("novapulse_last_switch_reason", "CDN_CONNECT_FAILED")
                                ProfileStore.putString("novapulse_last_switch_badge", candidate.badge)
                                ProfileStore.putString(
                                    "novapulse_last_switch_delay_ms",
                                    candidate.delayMs.toString()
                                )
                                ProfileStore.selectProfile(candidate.guid)

                                SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                                    busy = false,
                                    phase = ConnectPhase.Connected,
                                    activeGuid = candidate.guid,
                                    activeRemarks = candidate.profile.remarks,
                                    tier = ServerTier.STANDARD,
                                    badge = candidate.badge,
                                    switchReason = reason,
                                    switchLabel = candidate.badge + " (" + candidate.delayMs + "ms)",
                                    cdnProvider = CdnProvider.UNKNOWN
                                )
                                ServiceBridge.reconnect(context)
                                // Returning here skips both the Connected reset below and the
                                // routing update for the old profile, which is no longer selected.
                                return
                            }
                        }
                    }

                    SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                        busy = false,
                        phase = ConnectPhase.Connected
                    )
                }
            }

            // Reload the profile because the steps above may have changed it; keep the earlier
            // copy if it is gone.
            config = ProfileStore.getProfile(guid) ?: config
            if (!FailoverPolicy.isEligible(config)) return

            // Providers of every other CDN-capable profile, for the routing update below
            val providers = ArrayList<CdnProvider>()
            // Every stored profile is checked, this one included; missing or non-CDN profiles add
            // nothing.
            for (otherGuid in ProfileStore.allGuids()) {
                val otherConfig = ProfileStore.getProfile(otherGuid)
                val otherProvider = if (otherConfig != null && CdnTransport.isSupported(otherConfig)) {
                    val host = HostResolver.hostFor(otherConfig, otherGuid) ?: otherConfig.server ?: ""
                    CdnDetector.detect(otherConfig, host, cloudFrontRanges, customRanges, null)
                } else {
                    null
                }
                if (otherProvider != null) {
                    providers.add(otherProvider)
                }
            }

            if (routeType == CdnProvider.UNKNOWN) routeType = null
            if (routeType == null) {
                val host = HostResolver.hostFor(config, guid) ?: config.server ?: ""
                val detected = CdnDetector.detect(config, host, cloudFrontRanges, customRanges, null)
                routeType = if (detected != CdnProvider.UNKNOWN) detected else CdnProvider.CLOUDFLARE
            }
            CdnRouting.update(context, guid, routeType, providers)
        } catch (exception: CancellationException) {
            // Cancellation abandons any reconnect still awaited, so no later reconnect completes a
            // stale signal; the routing update is skipped.
            SmartConnectCoordinator.pendingReconnect?.cancel()
            SmartConnectCoordinator.pendingReconnect = null
        } catch (exception: Exception) {
            ServiceBridge.log(
                Log.ERROR,
                "SmartConnectCoordinator",
                "Post-connect optimization failed: " + exception.message,
                exception
            )
            SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                busy = false,
                phase = ConnectPhase.Connected
            )
        }
    }

    companion object {
        /**
         * Probes a profile through its generated config; returns a candidate only when the
         * measured delay is positive.
         */
        suspend fun probeGenerate204(
            semaphore: Semaphore,
            context: Context,
            guid: String,
            testUrl: String,
            config: ProfileItem
        ): FailoverCandidate? {
            val fallbackUrl = "https://www.google.com/generate_204"
            // The shared semaphore limits how many probes run at once.
            return semaphore.withPermit {
                var candidate: FailoverCandidate? = null
                val result: ConfigResult = ConfigGenerator.generate(context, guid)
                if (result.status && !result.content.isBlank()) {
                    val delay = DelayTester.measureDelay(result.content, testUrl)
                    // A second try with the fallback URL happens only when the first gave no
                    // positive delay and the URLs differ.
                    val finalDelay = if (delay <= 0L && fallbackUrl != testUrl) {
                        DelayTester.measureDelay(result.content, fallbackUrl)
                    } else {
                        delay
                    }
                    ProfileStore.saveDelay(finalDelay, guid)
                    if (finalDelay > 0L) {
                        val badge = FailoverPolicy.badgeFor(config)
                        candidate = FailoverCandidate(guid, config, finalDelay, badge)
                    }
                } else {
                    // A config that fails to generate is recorded as delay -1.
                    ProfileStore.saveDelay(-1L, guid)
                }
                candidate
            }
        }
    }
}

/**
 * Never returns normally; it ends only by exception or cancellation of the scope.
 */
internal suspend fun CoroutineScope.runInputSession(
    overlay: OverlaySource?,
    source: InputSource,
    config: InputConfig,
    sink: InputSink,
    events: EventStream,
    focus: InputFocus,
    primaryHandler: InputHandler,
    action: InputAction,
    tracker: InputTracker,
    secondaryHandler: InputHandler
): Nothing {
    // UNDISPATCHED runs source forwarding at once, up to its first suspension, before the overlay
    // and dispatcher are set up.
    launch(start = CoroutineStart.UNDISPATCHED) { source.forwardTo(sink) }
    if (overlay != null) {
        launch { overlay.forwardTo(sink) }
    }
    val dispatcher = InputDispatcher(source, config, sink, this)
    // Collecting the event stream never returns
    events.collect(
        EventCollector(source, focus, sink, primaryHandler, dispatcher, config, action, tracker, secondaryHandler)
    )
}
