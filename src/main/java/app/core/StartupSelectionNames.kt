package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.Deferred

/*
 * StartupSelectionJob.kt's names over the present classes: the home's view model and its state,
 * the range source, and the (guid, profile) pairs the selection takes.
 */

/** The home's view model: its uiState and config list refresh. */
typealias UpdateViewModel = MainViewModel

/** The range source (CloudRangeProvider) under the startup pick's name. */
typealias CdnRangeSource = CloudRangeProvider

/** A guid and its decoded profile (null when it fails to decode), as VlessTlsChecker takes them. */
typealias NamedProfile = Pair<String, ProfileItem?>

val NamedProfile.guid: String get() = first
val NamedProfile.profile: ProfileItem? get() = second

/** VlessTlsChecker under the named parameters the startup pick passes. */
object StartupVlessTlsChecker {
    fun selectBestProfile(
        currentGuid: String?,
        profiles: List<NamedProfile>,
        restrictToSelection: Boolean,
        cloudfrontRanges: List<String>,
        performanceByGuid: Map<String, CdnProvider>
    ): String? = app.core.VlessTlsChecker.selectBestProfile(
        currentGuid, ArrayList(profiles), restrictToSelection, cloudfrontRanges, HashMapStore<String, CdnProvider>().apply { putAll(performanceByGuid) }
    )

    fun isVlessTlsReachable(item: ProfileItem?) = app.core.VlessTlsChecker.isVlessTlsReachable(item)
}

/** VpnConnector as the startup pick calls it: connect marks the stored selection connected. */
object StartupConnector {
    fun isEdgeReady(profile: ProfileItem, guid: String) = app.core.VpnConnector.isEdgeReady(profile, guid)

    fun connect(context: android.content.Context) = app.core.VpnConnector.connect(context, null)
}

/** A range's CIDR. */
val RangeEntry.range: String get() = address

/** Republishes the config list and the selection (ProfileSyncJob 2). */
fun MainViewModel.refresh() = loadConfigs()

/**
 * The last switch's reason and badge are the failover banner's; a null reason clears the banner,
 * else it keeps the banner's time and delay.
 */
fun UpdateUiState.copy(lastSwitchReason: FailureReason?, lastSwitchBadge: String?): UpdateUiState {
    val banner = failoverBanner
    val next = lastSwitchReason?.let { SwitchBannerInfo(banner?.epochMs ?: 0L, it, lastSwitchBadge.orEmpty(), banner?.delayMs ?: 0L) }
    return UpdateUiState(
        activeTab, showSubscriptionDetails, showRangeExplorer, showAboutPromo, showLogsScreen, showMessageCenter,
        showPlansScreen, showOptimizeConsentPrompt, hasActiveLicense, isRedeemingLicense, activationProgressPercent,
        activationStageKey, isLoggingOut, lastExitInfo, coreRunning, tunnelVerificationPhase, selectedGuid,
        connectedLatencyMs, connectedCountry, connectedTestMessage, liveDownloadBps, liveUploadBps, speedDisplayEnabled,
        activationInput, toastMessage, activeNoticeDialog, activeNoticeTitle, activeNoticeBadge, activeNoticeImageUrl,
        activeNoticeMessageId, messages, unreadMessageCount, isSyncingMessages, highlightedMessageId, plans,
        isLoadingPlans, smartFlow, discoveryState, lastCdnDetection, detectingCdn, subscriptions, configs, configBucket,
        configSearchQuery, bulkSelectedGuids, testingConfigGuids, isDelayTestingAll, delayTestProgress,
        isExplicitSelection, next, activeRangeProvider, rangeEntries, rangeSearchQuery, isManualDiscoveryRunning,
        manualDiscoveryDone, manualDiscoveryTotal, manualDiscoveryCidr, isSyncingAws, cloudFrontLastSyncedAt,
        autoPostConnectDiscovery, auto2hOptimize, autoSmartFailover, lastOptimizeAt, lastOptimizeIp,
        lastOptimizeUploadKBps, currentLanguageCode, isCheckingUpdate, availableUpdate, showUpdateDialog,
        updateDownloadProgress, readyUpdateApkPath, updateNeedsInstallPerm, diagnosticLogs, logSearchQuery,
        logFilterBucket
    )
}

/** Compose's Animatable as the scale toggle animates it. */
typealias AnimatedProperty = Animatable<Float, AnimationVector1D>
typealias MotionSpec = AnimationSpec<Float>

/*
 * Room 2.7's connection pool and invalidation tracker, as the copied Room jobs beside the startup
 * pick call them; the Room 2.5 on the class path has neither, and nothing in the app opens one.
 */
fun interface ConnectionBlock {
    suspend fun invoke(connection: Any?): Any?
}

interface ConnectionSource {
    suspend fun useConnection(readOnly: Boolean, task: ConnectionTask): Any?
}

/** One use of a pooled connection: the block to run on it. */
class ConnectionTask(val continuation: Any?, val block: ConnectionBlock, val connections: ConnectionSource, val readOnly: Boolean)

interface TableDatabase {
    fun tracker(): TableTracker
}

interface TableTracker {
    fun refresh(tables: Set<String>, flag: Boolean): Deferred<*>
}
