/*
 * Runs a post-connect pass that may move the active profile to a faster CDN edge IP or fail over
 * to another profile, then reports the profile's CDN route and the providers of all profiles to
 * DiscoveryManager. The class is itself a suspend function of a CoroutineScope, so it can be
 * launched directly, and invoke hands off to optimizeAfterConnect. Progress goes out through
 * SmartConnectCoordinator.state, moving through ScanningBestIp and ApplyingBestIp back to
 * Connected. A reconnect is confirmed through the shared pendingReconnect deferred, which this
 * class sets and clears. A companion helper builds a failover candidate from a profile's measured
 * delay, and runInputSession wires an input source, an optional overlay and an event stream into
 * one sink.
 */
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
import kotlin.coroutines.Continuation

/**
 * Holds the profile guid, the state captured at connect time and an optional connect target; a
 * null target skips the wait, the scan and the edge apply, leaving only the routing update.
 */
class PostConnectOptimizer(
    private val guid: String,
    private val context: Context,
    private val initialState: SmartFlowState,
    private val target: ConnectTarget?
) : suspend (CoroutineScope) -> Unit {
    /** The form VpnConnector.connect launches it in: with a continuation, as a suspend lambda. */
    constructor(guid: String, context: Context, initialState: SmartFlowState, target: ConnectTarget?, completion: Continuation<*>?) :
        this(guid, context, initialState, target)

    /**
     * The scope argument is ignored; the work runs in the caller's coroutine, so cancelling that
     * coroutine lands in the CancellationException handler below.
     */
    override suspend fun invoke(scope: CoroutineScope) = optimizeAfterConnect()

    /**
     * Returns early with no state change when the profile is missing or not VLESS/TLS reachable;
     * any other exception is logged, and the phase is set back to Connected with busy cleared.
     */
    suspend fun optimizeAfterConnect() {
        // Remembers the deferred this run published, so the cancellation handler cancels only its
        // own signal and not one set by a newer run.
        var ownSignal: CompletableDeferred<Boolean>? = null
        try {
            var config = ProfileStore.getProfile(guid) ?: return

            if (!VlessTlsChecker.isVlessTlsReachable(config)) return

            val customRanges = CdnDetector.loadCdnRanges(context)
            var cloudFrontRanges: List<String> =
                CloudRangeProvider.loadRanges(context, CdnProvider.CLOUDFRONT).map { it.range }
            // Falls back to the bundled CloudFront list when no stored ranges load, so detection
            // still has ranges to match against.
            if (cloudFrontRanges.isEmpty()) {
                cloudFrontRanges = CloudRangeProvider.readBundledCloudfrontRanges(context)
            }

            // UNKNOWN from the saved state counts as no answer; detection then runs on the
            // profile's host, and an UNKNOWN result defaults to CLOUDFLARE, so routeType is
            // non-null after this block.
            var routeType: CdnProvider? = initialState.cdnProvider
            if (routeType == CdnProvider.UNKNOWN) routeType = null
            if (routeType == null) {
                // Host preference is the compose key, then the server, then an empty string.
                val host = ComposeFactory.profileKeyOf(config, guid) ?: config.server ?: ""
                routeType = CdnDetector.detectFromProfile(config, host, cloudFrontRanges, customRanges, null)
                if (routeType == CdnProvider.UNKNOWN) routeType = CdnProvider.CLOUDFLARE
            }

            if (target != null) {
                delay(1200)

                // Without physical internet, the scan is skipped and the phase is left unchanged;
                // the routing update below still runs.
                if (!NetworkUtils.hasPhysicalInternet(context)) {
                    AppLogger.log(
                        Log.WARN,
                        "SmartConnectCoordinator",
                        "Post-connect scan deferred: no physical internet available",
                        null
                    )
                } else {
                    // Live detection overrides the profile-only result from above, and UNKNOWN
                    // again becomes CLOUDFLARE.
                    val cdnScan = CdnDetector.detectProfile(context, guid, config)
                    routeType = cdnScan.provider
                    if (routeType == CdnProvider.UNKNOWN) routeType = CdnProvider.CLOUDFLARE

                    val scanningState = SmartConnectCoordinator.state.value
                    // Shows the scan starting at 0 of 30; the CDN domain is published only when it
                    // passes the host check.
                    SmartConnectCoordinator.state.value = scanningState.copy(
                        phase = VpnState.ScanningBestIp,
                        cdnProvider = routeType,
                        cdnDomain = cdnScan.host?.takeIf { UrlUtils.isValidHost(it) },
                        cdnDetail = cdnScan,
                        scanProgress = 0,
                        scanTotal = 30
                    )

                    // Only CLOUDFRONT selects the CloudFront scanner; every other provider,
                    // including the CLOUDFLARE default, uses the Cloudflare scanner.
                    val edgeResult = if (routeType == CdnProvider.CLOUDFRONT) {
                        SmartConnectCoordinator.scanCloudFront(context, guid)
                    } else {
                        SmartConnectCoordinator.scanCloudflare(context, guid)
                    }

                    // A null or unusable result falls through to the failover branch.
                    if (edgeResult != null && edgeResult.isUsable()) {
                        // Host to restore if the reconnect through the new edge IP fails
                        val previousHost = ProfileStore.getProfile(guid)?.server
                            ?: target.resolvedAddress ?: target.serverAddress

                        SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                            phase = VpnState.ApplyingBestIp,
                            bestIp = edgeResult.ip,
                            bestIpUploadKbps = edgeResult.uploadKbps,
                            bestIpDelayMs = edgeResult.delayMs
                        )
                        // The edge IP is written into the profile and the edge is marked applied
                        // before the restart, so the restarted service uses the new address.
                        CloudflareScanner.applyBestIp(guid, edgeResult.ip)
                        SmartConnectCoordinator.setEdgeApplied(guid, true)

                        // The deferred is published before the restart, so whatever completes
                        // pendingReconnect after the restart signals this run.
                        val reconnectSignal = CompletableDeferred<Boolean>()
                        ownSignal = reconnectSignal
                        SmartConnectCoordinator.pendingReconnect = reconnectSignal
                        ServiceControl.restart(context)

                        // Waits at most 14 s; a timeout becomes false, so a timeout and a false
                        // completion both count as failure.
                        val reconnected = withTimeoutOrNull(14000L) { reconnectSignal.await() } ?: false
                        // Clears the slot only if it still holds this run's deferred, leaving a
                        // newer run's signal in place.
                        if (SmartConnectCoordinator.pendingReconnect === reconnectSignal) {
                            SmartConnectCoordinator.pendingReconnect = null
                        }

                        if (!reconnected) {
                            AppLogger.log(
                                Log.WARN,
                                "SmartConnectCoordinator",
                                "Controlled reconnect to " + edgeResult.ip +
                                    " failed/timed out; rolling back to " + previousHost,
                                null
                            )
                            // The profile gets previousHost back only when one was found; the edge
                            // flag is cleared and the service restarted either way.
                            if (!previousHost.isNullOrBlank()) {
                                CloudflareScanner.applyBestIp(guid, previousHost)
                            }
                            SmartConnectCoordinator.setEdgeApplied(guid, false)
                            ServiceControl.restart(context)
                        } else {
                            ConnectLogger.info(
                                "Applied clean edge IP " + edgeResult.ip + " (" + edgeResult.delayMs +
                                    "ms, \u2191" + edgeResult.uploadKbps + " KB/s)"
                            )
                        }
                    } else if (
                        ProfileStore.settings().decodeBool("novapulse_smart_auto_failover", true) &&
                        ProfileStore.settings().decodeBool("novapulse_smart_failover_armed", false)
                    ) {
                        // Failover needs auto failover on (default true) and armed (default
                        // false); this quick check for any other valid profile skips the candidate
                        // search when none exists.
                        val hasCandidate = ProfileStore.allGuids().any {
                            it != guid && ProfileUtils.isValid(ProfileStore.getProfile(it))
                        }
                        if (hasCandidate) {
                            // coroutineScope returns only after the search and any children
                            // launched in that scope finish, and a failure in them propagates to
                            // this method.
                            val candidate = coroutineScope {
                                SmartConnectCoordinator.findFailoverCandidate(context, guid)
                            }
                            if (candidate != null) {
                                AppLogger.log(
                                    Log.WARN,
                                    "SmartConnectCoordinator",
                                    "CDN scan found no working IP; failing over to " +
                                        candidate.badge + " (" + candidate.delayMs + "ms)",
                                    null
                                )
                                // Disarms failover, so one failed scan switches profiles at most
                                // once until the flag is set again.
                                ProfileStore.putBoolean("novapulse_smart_failover_armed", false)
                                val reason = FailureReason.CDN_CONNECT_FAILED
                                // Records the switch time, reason, badge and delay as strings in
                                // settings.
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
                                // Selects the candidate, marks the state Connected on it with the
                                // CDN provider reset to UNKNOWN, and restarts; the return skips
                                // the routing update for the old guid.
                                ProfileStore.selectProfile(candidate.guid)

                                SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                                    busy = false,
                                    phase = VpnState.Connected,
                                    activeGuid = candidate.guid,
                                    activeRemarks = candidate.profile.remarks,
                                    tier = DownloadSource.STANDARD,
                                    badge = candidate.badge,
                                    switchReason = reason,
                                    switchLabel = candidate.badge + " (" + candidate.delayMs + "ms)",
                                    cdnProvider = CdnProvider.UNKNOWN
                                )
                                ServiceControl.restart(context)
                                return
                            }
                        }
                    }

                    // Reached after an applied edge, a rollback, or when no failover happened:
                    // clears busy and returns to Connected.
                    SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                        busy = false,
                        phase = VpnState.Connected
                    )
                }
            }

            // Reloads the profile because applyBestIp or the rollback may have changed its server;
            // if the profile can no longer be read, the earlier copy is kept.
            config = ProfileStore.getProfile(guid) ?: config
            if (!VlessTlsChecker.isVlessTlsReachable(config)) return

            // Providers of every other CDN-capable profile, for the routing update below
            val providers = ArrayList<CdnProvider>()
            // Profiles that are missing or not VLESS/TLS reachable add nothing; the current guid
            // is not excluded, so its own provider is in the list too, and duplicates are kept.
            for (otherGuid in ProfileStore.allGuids()) {
                val otherConfig = ProfileStore.getProfile(otherGuid)
                val otherProvider = if (otherConfig != null && VlessTlsChecker.isVlessTlsReachable(otherConfig)) {
                    val host = ComposeFactory.profileKeyOf(otherConfig, otherGuid) ?: otherConfig.server ?: ""
                    CdnDetector.detectFromProfile(otherConfig, host, cloudFrontRanges, customRanges, null)
                } else {
                    null
                }
                if (otherProvider != null) {
                    providers.add(otherProvider)
                }
            }

            if (routeType == CdnProvider.UNKNOWN) routeType = null
            if (routeType == null) {
                val host = ComposeFactory.profileKeyOf(config, guid) ?: config.server ?: ""
                val detected = CdnDetector.detectFromProfile(config, host, cloudFrontRanges, customRanges, null)
                routeType = if (detected != CdnProvider.UNKNOWN) detected else CdnProvider.CLOUDFLARE
            }
            // Hands this profile's route and the providers collected from all profiles to
            // discovery.
            DiscoveryManager.onPostConnect(context, guid, routeType, providers)
        } catch (exception: CancellationException) {
            // Cancellation abandons this run's reconnect if still awaited, so no later reconnect
            // completes a stale signal; the routing update is skipped.
            if (SmartConnectCoordinator.pendingReconnect === ownSignal) {
                SmartConnectCoordinator.pendingReconnect?.cancel()
                SmartConnectCoordinator.pendingReconnect = null
            }
        } catch (exception: Exception) {
            // Any failure other than cancellation, from the scans or a restart included, is logged
            // with its exception before the phase is reset.
            AppLogger.log(
                Log.ERROR,
                "SmartConnectCoordinator",
                "Post-connect optimization failed: " + exception.message,
                exception
            )
            SmartConnectCoordinator.state.value = SmartConnectCoordinator.state.value.copy(
                busy = false,
                phase = VpnState.Connected
            )
        }
    }

    companion object {
        /**
         * Holds a semaphore permit for the whole config generation and delay probe, which limits
         * how many probes run at once. Example: a test URL giving 0 is retried against the
         * generate_204 URL; 180 ms there yields a candidate with delay 180, while a second
         * non-positive result is saved and returns null.
         */
        suspend fun probeGenerate204(
            semaphore: Semaphore,
            context: Context,
            guid: String,
            testUrl: String,
            config: ProfileItem
        ): FailoverCandidate? {
            val fallbackUrl = "https://www.google.com/generate_204"
            return semaphore.withPermit {
                var candidate: FailoverCandidate? = null
                val result: ConfigResult = ConfigGenerator.generate(context, guid)
                if (result.status && !result.content.isBlank()) {
                    val delay = DelayTester.measureDelay(result.content, testUrl)
                    // The retry is skipped when testUrl already is the fallback URL, so the same
                    // address is not measured twice.
                    val finalDelay = if (delay <= 0L && fallbackUrl != testUrl) {
                        DelayTester.measureDelay(result.content, fallbackUrl)
                    } else {
                        delay
                    }
                    // Saves the final delay as the profile's delay, even when it is zero or
                    // negative.
                    ProfileStore.saveDelay(finalDelay, guid)
                    if (finalDelay > 0L) {
                        val badge = ProfileUtils.describe(config)
                        candidate = FailoverCandidate(guid, config, finalDelay, badge)
                    }
                } else {
                    // A failed or blank generated config is saved as delay -1 and gives no
                    // candidate.
                    ProfileStore.saveDelay(-1L, guid)
                }
                candidate
            }
        }
    }
}

/**
 * Runs an input session in this scope; the Nothing return type means it ends only by an exception,
 * such as cancellation.
 */
internal suspend fun CoroutineScope.runInputSession(
    overlay: OverlaySource?,
    source: TextFieldSource,
    config: ImeConfig,
    sink: InputSink,
    events: EventStream,
    focus: InputFocus,
    primaryHandler: InputHandler,
    action: InputAction,
    tracker: InputTracker,
    secondaryHandler: InputHandler
): Nothing {
    // UNDISPATCHED runs the source forwarding on the current thread up to its first suspension,
    // before the overlay, dispatcher and collector are set up.
    launch(start = CoroutineStart.UNDISPATCHED) { source.forwardTo(sink) }
    if (overlay != null) {
        // The overlay forwards into the same sink on its own coroutine, so both sources can feed
        // the sink at the same time.
        launch { overlay.forwardTo(sink) }
    }
    // Passing this scope ties anything the dispatcher launches in it to the session's lifetime.
    val dispatcher = InputDispatcher(source, config, sink, this)
    // Collecting the event stream never returns
    events.collect(
        EventCollector(source, focus, sink, primaryHandler, dispatcher, config, action, tracker, secondaryHandler)
    )
}
