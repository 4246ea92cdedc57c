package np.app

import android.content.Context
import app.core.CloudRangeProvider
import app.core.CommonUtils
import app.core.ConnectTarget
import app.core.DownloadSource
import app.core.FailoverCandidate
import app.core.FailureReason
import app.core.CdnProvider
import app.core.RangeEntry
import app.core.SmartConnectCoordinator
import app.core.SmartFlowState
import app.core.VpnState

// The smart flow's names (SmartConnectFlow) joined to the app's: the switch reason is
// FailureReason, the pending edge ConnectTarget (VpnConnector.scanResult), a failover result
// FailoverCandidate, the range store CloudRangeProvider.

/** What starts the core for a guid once the flow has chosen and prepared it (ComposeLambda2's launcher kind). */
typealias VpnLauncher = Function2<String, SmartFlowState, Any?>

internal fun VpnLauncher.start(guid: String, state: SmartFlowState) {
    invoke(guid, state)
}

typealias SwitchReason = FailureReason
typealias NgEdge = ConnectTarget
typealias FailoverResult = FailoverCandidate
typealias EdgeRangeStore = CloudRangeProvider

/** The stored ranges of a provider. */
internal fun CloudRangeProvider.savedRanges(context: Context, provider: CdnProvider): List<RangeEntry> =
    loadRanges(context, provider)

/** The bundled CloudFront ranges, used when none are stored. */
internal fun CloudRangeProvider.defaultRanges(context: Context): List<String> = readBundledCloudfrontRanges(context)

internal val RangeEntry.cidr: String get() = address

internal object ConfigStore {
    /** The fastest other stored profile that answers the delay probe, or null. */
    suspend fun runFailover(context: Context, guid: String): FailoverResult? =
        SmartConnectCoordinator.findFailoverCandidate(context, guid)
}

internal object IpAddressUtils {
    fun isValidIp(value: String): Boolean = CommonUtils.isIpAddress(value)
}

/** A fresh flow state at [step]. */
internal fun SmartFlowState(step: VpnState): SmartFlowState = SmartFlowState(step, 1)

/**
 * copy under the smart flow's names: switchDetail is the switch notice, optimizationProgress and
 * optimizationTotal the edges tested and to test.
 */
internal fun SmartFlowState.copy(
    busy: Boolean = this.busy,
    step: VpnState = this.step,
    activeGuid: String? = this.activeGuid,
    activeRemarks: String? = this.activeRemarks,
    activePipeline: DownloadSource? = this.activePipeline,
    activeTransportBadge: String? = this.activeTransportBadge,
    switchReason: FailureReason? = this.switchReason,
    switchDetail: String? = switchNoticeText,
    detectedCdn: CdnProvider? = this.detectedCdn,
    optimizationProgress: Int = scanDone,
    optimizationTotal: Int = scanTotal,
    bestIp: String? = this.bestIp,
    errorMessage: String? = this.errorMessage,
): SmartFlowState = SmartFlowState(
    busy, step, activeGuid, activeRemarks, activePipeline, activeTransportBadge, switchReason, switchDetail,
    originDomain, detectedCdn, domainPingIp, domainPingRttMs, optimizationProgress, optimizationTotal, bestIp,
    bestUploadKBps, bestLatencyMs, errorMessage
)

/** A status load's outcome (SmartConnectFlow.loadResult). */
interface StatusResult

class StatusFailure(val error: Throwable, val code: Int) : StatusResult

class StatusOutcome(val result: StatusResult, val refresh: Boolean)

class StoreSnapshot(val hash: Int, val code: Int, val data: Any?)

interface StatusCodeProvider {
    fun currentCode(): Int
}

interface StatusStore {
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}

/** What SmartConnectFlow.loadResult and readSnapshot read; nothing in the app hands one in. */
interface StatusRepository {
    val store: StatusStore
    suspend fun load(refresh: Boolean): StatusResult
    fun codeProvider(): StatusCodeProvider
}
