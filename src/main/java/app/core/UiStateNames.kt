/*
 * Lets MainViewModel.kt build, read and copy UpdateUiState under its own names. The no-argument
 * factory passes every constructor argument by position, so its order must track the constructor.
 * It starts on the Connect tab with tunnel phase IDLE, no selected config, an empty activation
 * input, the CLOUDFLARE range provider, the ALL config bucket and language "fa". Each extension
 * property is a plain getter with no backing storage, so it always reflects its receiver. The copy
 * overload also builds by position, and a field with no parameter, such as isSyncingMessages or
 * rangeEntries, is carried over from the receiver. Passing updateInfo sets availableUpdate unless
 * availableUpdate is also given. The toast text passed on is toastTitle, which defaults to the
 * toastMessage argument. A non-null pingResults replaces testingConfigGuids with its key set, and
 * null keeps the old set.
 */
package app.core

import com.belvetec.ang.dto.CheckUpdateResult

/*
 * MainViewModel.kt reads and copies the home's state (UpdateUiState) under its own names. These
 * are those names over the state's fields.
 */

/** The state the home starts in: home tab, nothing open, automatic features on. */
fun UpdateUiState(): UpdateUiState = UpdateUiState(
    TabKind.Connect, false, false, false, false, false, false, false, false, false, 0, "", false, null, false,
    TunnelPhase.IDLE, null, null, "", null, 0L, 0L, true, "", null, null, null, null, null, null,
    emptyList<Any>(), 0, false, null, emptyList<Any>(), false, SmartFlowState(VpnState.Idle, 3), DiscoveryStatus(), null, false,
    emptyList<Any>(), emptyList<Any>(), CheckMode.ALL, "", emptySet<Any>(), emptySet<Any>(), false, "", false, null,
    CdnProvider.CLOUDFLARE, emptyList<Any>(), "", false, 0, 0, "", false, 0L, true, true, true, 0L, "", 0L, "fa", false, null,
    false, null, null, false, emptyList<Any>(), "", LogFilter.ALL
)

/**
 * Reads showSubscriptionDetails, which is false in the starting state; copy's isServiceEnabled
 * writes the same field.
 */
val UpdateUiState.isServiceEnabled get() = showSubscriptionDetails
/**
 * Reads showRangeExplorer; copy's isRoutingEnabled writes the same field, so a read after copy
 * sees the new value.
 */
val UpdateUiState.isRoutingEnabled get() = showRangeExplorer
val UpdateUiState.isProxyModeEnabled get() = showAboutPromo
val UpdateUiState.isVpnModeEnabled get() = showLogsScreen
val UpdateUiState.isServerSelectionEnabled get() = showMessageCenter
val UpdateUiState.isSmartRootEnabled get() = showPlansScreen
/**
 * Reads isRedeemingLicense, which is false at start; copy's isActivating parameter sets it.
 */
val UpdateUiState.isActivating get() = isRedeemingLicense
/**
 * Reads activationInput, which starts as an empty string rather than null.
 */
val UpdateUiState.licenseKeyInput: String get() = activationInput
/**
 * Reads activeNoticeDialog, which is null while no notice dialog is set, as in the starting state.
 */
val UpdateUiState.dialogMessage: String? get() = activeNoticeDialog
/**
 * Reads selectedGuid, which is null at start, when no config is selected.
 */
val UpdateUiState.selectedConfigId: String? get() = selectedGuid
/**
 * Reads availableUpdate; copy can write it through either updateInfo or availableUpdate, and
 * availableUpdate wins when both are given.
 */
val UpdateUiState.updateInfo: CheckUpdateResult? get() = availableUpdate
/**
 * Null when no download is shown; UpdateDownloadJob sets 0, then each reported percent, then 100,
 * or null again when the download fails.
 */
val UpdateUiState.updateDownload: Int? get() = updateDownloadProgress
/**
 * Starts as CLOUDFLARE; copy has no parameter for it, so a copy keeps the receiver's provider.
 */
val UpdateUiState.cdnProvider: CdnProvider get() = activeRangeProvider
/**
 * Starts as CheckMode.ALL and, like configQuery, is carried over unchanged by copy.
 */
val UpdateUiState.configFilter: CheckMode get() = configBucket
val UpdateUiState.configQuery: String get() = configSearchQuery
/**
 * The cast is unchecked: the elements are not inspected here, so an element that is not a
 * RangeEntry fails only when it is read as one.
 */
@Suppress("UNCHECKED_CAST") val UpdateUiState.ranges: List<RangeEntry> get() = rangeEntries as List<RangeEntry>
val UpdateUiState.rangesQuery: String get() = rangeSearchQuery
/**
 * Reads isLoadingPlans, which copy always carries over from the receiver.
 */
val UpdateUiState.isRefreshingConfigs get() = isLoadingPlans
/**
 * Returns the receiver itself, so subscriptionStatus.x and x read the same field.
 */
val UpdateUiState.subscriptionStatus: UpdateUiState get() = this
/**
 * Reads isSyncingMessages; copy passes the receiver's value straight through.
 */
val UpdateUiState.isSyncing get() = isSyncingMessages

/** copy under MainViewModel.kt's names; each name sets the state field it stands for. */
fun UpdateUiState.copy(
    activeTab: TabKind = this.activeTab,
    isServiceEnabled: Boolean = showSubscriptionDetails,
    isRoutingEnabled: Boolean = showRangeExplorer,
    isProxyModeEnabled: Boolean = showAboutPromo,
    isVpnModeEnabled: Boolean = showLogsScreen,
    isServerSelectionEnabled: Boolean = showMessageCenter,
    isSmartRootEnabled: Boolean = showPlansScreen,
    showOptimizeConsent: Boolean = showOptimizeConsentPrompt,
    isLicensed: Boolean = hasActiveLicense,
    isActivating: Boolean = isRedeemingLicense,
    activationProgress: Int = activationProgressPercent,
    activationStage: String = activationStageKey,
    isLoggingOut: Boolean = this.isLoggingOut,
    exitReason: ExitInfo? = lastExitInfo,
    isConnecting: Boolean = coreRunning,
    connectionState: TunnelPhase = tunnelVerificationPhase,
    selectedConfigId: String? = selectedGuid,
    connectedConfigName: Long? = connectedLatencyMs,
    statusIp: String = connectedCountry,
    connectionError: String? = connectedTestMessage,
    statusSince: Long = liveDownloadBps,
    statusSinceElapsed: Long = liveUploadBps,
    speedEnabled: Boolean = speedDisplayEnabled,
    licenseKeyInput: String = activationInput,
    toastMessage: String? = this.toastMessage,
    dialogMessage: String? = activeNoticeDialog,
    dialogTitle: String? = activeNoticeTitle,
    dialogHeader: String? = activeNoticeBadge,
    dialogImageUrl: String? = activeNoticeImageUrl,
    dialogMessageId: String? = activeNoticeMessageId,
    messages: List<Any?> = this.messages,
    unreadCount: Int = unreadMessageCount,
    selectedServerId: String? = highlightedMessageId,
    notices: List<Any?> = plans,
    scanResults: List<Any?> = notices,
    configs: List<Any?> = this.configs,
    pingResults: Map<Any?, Any?>? = null,
    postConnectDiscoveryEnabled: Boolean = autoPostConnectDiscovery,
    connectDiscoveryEnabled: Boolean = auto2hOptimize,
    smartHybridEnabled: Boolean = autoSmartFailover,
    lastDiscoveryAt: Long = lastOptimizeAt,
    lastDiscoveryIp: String = lastOptimizeIp,
    lastDiscoveryUp: Long = lastOptimizeUploadKBps,
    appLanguage: String = currentLanguageCode,
    updateInfo: CheckUpdateResult? = this.availableUpdate,
    showUpdateDialog: Boolean = this.showUpdateDialog,
    isCheckingUpdate: Boolean = this.isCheckingUpdate,
    availableUpdate: CheckUpdateResult? = updateInfo,
    readyUpdateApkPath: String? = this.readyUpdateApkPath,
    updateDownloadProgress: Int? = this.updateDownloadProgress,
    toastTitle: String? = toastMessage
): UpdateUiState = UpdateUiState(
    activeTab, isServiceEnabled, isRoutingEnabled, isProxyModeEnabled, isVpnModeEnabled, isServerSelectionEnabled,
    isSmartRootEnabled, showOptimizeConsent, isLicensed, isActivating, activationProgress, activationStage, isLoggingOut,
    exitReason, isConnecting, connectionState, selectedConfigId, connectedConfigName, statusIp, connectionError,
    statusSince, statusSinceElapsed, speedEnabled, licenseKeyInput, toastTitle, dialogMessage, dialogTitle,
    dialogHeader, dialogImageUrl, dialogMessageId, messages, unreadCount, isSyncingMessages, selectedServerId,
    scanResults, isLoadingPlans, smartFlow, discoveryState, lastCdnDetection, detectingCdn, subscriptions, configs,
    configBucket, configSearchQuery, bulkSelectedGuids, pingResults?.keys ?: testingConfigGuids, isDelayTestingAll,
    delayTestProgress, isExplicitSelection, failoverBanner, activeRangeProvider, rangeEntries, rangeSearchQuery,
    isManualDiscoveryRunning, manualDiscoveryDone, manualDiscoveryTotal, manualDiscoveryCidr, isSyncingAws,
    cloudFrontLastSyncedAt, postConnectDiscoveryEnabled, connectDiscoveryEnabled, smartHybridEnabled, lastDiscoveryAt,
    lastDiscoveryIp, lastDiscoveryUp, appLanguage, isCheckingUpdate, availableUpdate, showUpdateDialog,
    updateDownloadProgress, readyUpdateApkPath, updateNeedsInstallPerm, diagnosticLogs, logSearchQuery, logFilterBucket
)
