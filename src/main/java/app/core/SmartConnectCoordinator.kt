package app.core

import android.content.Context
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The smart-connect flow as PostConnectOptimizer calls it: VpnConnector's state, pending connect
 * and edge flag under their Kotlin names, and the post-connect edge scans and failover search.
 */
object SmartConnectCoordinator {
    /** VpnConnector.state, typed. */
    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<SmartFlowState>
        get() = VpnConnector.state as MutableStateFlow<SmartFlowState>

    /** VpnConnector.pendingConnect: completed true by connect, false by showError and reset. */
    @Suppress("UNCHECKED_CAST")
    var pendingReconnect: CompletableDeferred<Boolean>?
        get() = VpnConnector.pendingConnect as CompletableDeferred<Boolean>?
        set(value) {
            VpnConnector.pendingConnect = value
        }

    fun setEdgeApplied(guid: String, applied: Boolean) = VpnConnector.setEdgeReady(guid, applied)

    suspend fun scanCloudflare(context: Context, guid: String): ImportedProfile? =
        scanEdges(context, guid, CdnProvider.CLOUDFLARE)

    suspend fun scanCloudFront(context: Context, guid: String): ImportedProfile? =
        scanEdges(context, guid, CdnProvider.CLOUDFRONT)

    /**
     * Tests up to the state's scanTotal addresses drawn from the provider's ranges (the bundled
     * ones when none are stored), six at a time, publishing the count done as scanProgress. The
     * usable result with the highest upload wins; null when none is usable.
     */
    private suspend fun scanEdges(context: Context, guid: String, provider: CdnProvider): ImportedProfile? {
        val profile = MmkvManager.getProfile(guid) ?: return null
        val total = state.value.scanTotal.takeIf { it > 0 } ?: 30
        val ranges = CloudRangeProvider.getRangesByProvider(context, provider).ifEmpty {
            if (provider == CdnProvider.CLOUDFRONT) CloudRangeProvider.readBundledCloudfrontRanges(context)
            else CdnDetector.loadCdnRanges(context)
        }
        val addresses = ranges.shuffled().asSequence()
            .flatMap { CloudflareScanner.expandCidr(it) }
            .distinct()
            .take(total)
            .toList()
        val semaphore = Semaphore(6)
        val done = AtomicInteger()
        val results = coroutineScope {
            addresses.map { address ->
                async {
                    semaphore.withPermit {
                        val result = CloudflareScanner.testProfile(context, guid, profile, address)
                        val count = done.incrementAndGet()
                        state.update { it.copy(scanProgress = count) }
                        result
                    }
                }
            }.awaitAll()
        }
        return results.filter { it.isUsable() }.maxByOrNull { it.uploadKbps }
    }

    /**
     * Probes every other stored profile that can stand in for a CDN one (ProfileUtils.isValid),
     * four at a time, with the delay test URL; the one with the lowest positive delay, or null.
     */
    suspend fun findFailoverCandidate(context: Context, guid: String): FailoverCandidate? {
        val testUrl = MmkvManager.settings().decodeString("pref_delay_test_url") ?: "https://www.gstatic.com/generate_204"
        val semaphore = Semaphore(4)
        val candidates = MmkvManager.getAllGuids().filter { it != guid }.mapNotNull { other ->
            MmkvManager.getProfile(other)?.takeIf { ProfileUtils.isValid(it) }?.let { other to it }
        }
        return coroutineScope {
            candidates.map { (other, profile) ->
                async { PostConnectOptimizer.probeGenerate204(semaphore, context, other, testUrl, profile) }
            }.awaitAll()
        }.filterNotNull().minByOrNull { it.delayMs }
    }
}

/** An edge that answered and took upload traffic. */
fun ImportedProfile.isUsable(): Boolean = isAvailable && uploadKbps > 0L

/** The edge's TLS latency in ms. */
val ImportedProfile.delayMs: Long get() = latencyMs

/** SmartFlowState's detected CDN under PostConnectOptimizer's name. */
val SmartFlowState.cdnProvider: CdnProvider get() = detectedCdn

/**
 * copy under PostConnectOptimizer's names: phase is the step, tier the pipeline, badge the
 * transport badge, switchLabel the switch notice, cdnDomain the origin domain, cdnDetail the
 * detection whose resolved IP and ping fill domainPingIp/domainPingRttMs, scanProgress the count
 * of edges tested, bestIpUploadKbps/bestIpDelayMs the best edge's upload and latency.
 */
fun SmartFlowState.copy(
    busy: Boolean = this.busy,
    phase: VpnState = step,
    activeGuid: String? = this.activeGuid,
    activeRemarks: String? = this.activeRemarks,
    tier: DownloadSource? = activePipeline,
    badge: String? = activeTransportBadge,
    switchReason: FailureReason? = this.switchReason,
    switchLabel: String? = switchNoticeText,
    cdnDomain: String? = originDomain,
    cdnProvider: CdnProvider? = detectedCdn,
    cdnDetail: DetectionResult? = null,
    scanProgress: Int = scanDone,
    scanTotal: Int = this.scanTotal,
    bestIp: String? = this.bestIp,
    bestIpUploadKbps: Long = bestUploadKBps,
    bestIpDelayMs: Long = bestLatencyMs,
): SmartFlowState = SmartFlowState(
    busy, phase, activeGuid, activeRemarks, tier, badge, switchReason, switchLabel, cdnDomain, cdnProvider,
    if (cdnDetail != null) cdnDetail.resolvedIp else domainPingIp,
    if (cdnDetail != null) cdnDetail.pingMs else domainPingRttMs,
    scanProgress, scanTotal, bestIp, bestIpUploadKbps, bestIpDelayMs, errorMessage
)

/** VpnConnector.scanResult under the smart flow's name: the edge waiting for the connect. */
var SmartConnectCoordinator.lastEdge: ConnectTarget?
    get() = VpnConnector.scanResult
    set(value) {
        VpnConnector.scanResult = value
    }

/** VpnConnector.syncSubscription with the smart flow's arguments, handed on by position; the count or the failure. */
fun SmartConnectCoordinator.syncSubscription(
    context: Context,
    subscriptionUrl: String,
    providerName: String,
    activateAfterSync: Boolean,
    onProgress: (Int) -> Unit,
): Result<Int> {
    val result = VpnConnector.syncSubscription(context, subscriptionUrl, providerName, activateAfterSync, object : ProgressListener {
        override fun onProgress(progress: Int) = onProgress.invoke(progress)
        override fun onComplete() {}
    })
    return if (result is Int) Result.success(result) else Result.failure(IllegalStateException("$providerName: $result"))
}

fun SmartConnectCoordinator.syncAllSubscriptions(context: Context): Int = VpnConnector.syncAllSubscriptions(context)

fun SmartConnectCoordinator.chooseBestServer(context: Context, currentGuid: String?, explicitChoice: Boolean): String? =
    VpnConnector.chooseBestServer(context, currentGuid, explicitChoice)

fun SmartConnectCoordinator.isEdgeReady(profile: ProfileItem, guid: String): Boolean = VpnConnector.isEdgeReady(profile, guid)
