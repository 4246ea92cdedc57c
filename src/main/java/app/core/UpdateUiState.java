/*
 * Holds one immutable snapshot of screen state: the visible tab and overlays, licence activation,
 * connection and live speed, notices and messages, plans, CDN detection and discovery, the config
 * and range lists with their searches and selections, automatic optimise settings, update progress
 * and logs. A state is built either by the constructor, which rejects nulls in its required
 * reference fields, or by the static copy, which takes a full set of values plus three bit masks
 * and keeps the old value wherever a bit is set. equals and hashCode walk the same fields, all but
 * busy, so equal values compare and hash alike.
 */
package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.core.l62;

/**
 * Every field is public and final and there are no setters, so changing any value means building a
 * new instance through the constructor or copy.
 */
public final class UpdateUiState {
    /**
     * Copies CheckUpdateResult.$stable; STABILITY below repeats the same number under a name
     * without the dollar sign.
     */
    public static final int $stable = CheckUpdateResult.$stable;
    public static final int STABILITY = $stable;
    /**
     * Required non-null; copy keeps it for bit 1 of the first mask, equals compares it by identity
     * with !=, and hashCode starts its running total from its hash.
     */
    public final TabKind activeTab;
    /**
     * This flag and the six after it, through showOptimizeConsentPrompt, take first-mask bits 2 to
     * 128 in copy, each field doubling the bit in declaration order.
     */
    public final boolean showSubscriptionDetails;
    public final boolean showRangeExplorer;
    public final boolean showAboutPromo;
    public final boolean showLogsScreen;
    public final boolean showMessageCenter;
    public final boolean showPlansScreen;
    public final boolean showOptimizeConsentPrompt;
    /**
     * First-mask bit 256 here and 512 for isRedeemingLicense.
     */
    public final boolean hasActiveLicense;
    public final boolean isRedeemingLicense;
    /**
     * Plain int with no range check anywhere in this class; first-mask bit 1024.
     */
    public final int activationProgressPercent;
    /**
     * The constructor does not check it, but hashCode and equals call its methods directly, so it
     * must be non-null; first-mask bit 2048.
     */
    public final String activationStageKey;
    public final boolean isLoggingOut;
    /**
     * May be null, which adds 0 to hashCode; first-mask bit 8192.
     */
    public final ExitInfo lastExitInfo;
    public final boolean coreRunning;
    /**
     * Required non-null and compared by identity in equals; first-mask bit 32768, with coreRunning
     * just before it on 16384.
     */
    public final TunnelPhase tunnelVerificationPhase;
    /**
     * May be null; first-mask bit 65536.
     */
    public final String selectedGuid;
    /**
     * Boxed Long so it can hold null; equals passes it to l62.q instead of comparing with !=;
     * first-mask bit 131072.
     */
    public final Long connectedLatencyMs;
    /**
     * Must be non-null because hashCode and equals call its methods without a null test;
     * first-mask bit 262144.
     */
    public final String connectedCountry;
    public final String connectedTestMessage;
    /**
     * Together with liveUploadBps and speedDisplayEnabled this takes first-mask bits 1048576,
     * 2097152 and 4194304.
     */
    public final long liveDownloadBps;
    public final long liveUploadBps;
    public final boolean speedDisplayEnabled;
    /**
     * Must be non-null for hashCode and equals; first-mask bit 8388608.
     */
    public final String activationInput;
    /**
     * May be null; first-mask bit 16777216.
     */
    public final String toastMessage;
    /**
     * This and the four notice fields after it may each be null; they take first-mask bits
     * 33554432 through 536870912 in declaration order.
     */
    public final String activeNoticeDialog;
    public final String activeNoticeTitle;
    public final String activeNoticeBadge;
    public final String activeNoticeImageUrl;
    public final String activeNoticeMessageId;
    /**
     * Required non-null raw List; first-mask bit 1073741824, and equals passes it to l62.q.
     */
    public final List messages;
    /**
     * Takes Integer.MIN_VALUE, the sign bit, so the first mask is full at 32 fields and the next
     * field starts the second mask.
     */
    public final int unreadMessageCount;
    /**
     * Bit 1 of the second mask.
     */
    public final boolean isSyncingMessages;
    public final String highlightedMessageId;
    /**
     * Required non-null; second-mask bit 4.
     */
    public final List plans;
    public final boolean isLoadingPlans;
    /**
     * Not checked by the constructor, yet equals and hashCode call its methods, as they do for
     * discoveryState, so both must be non-null; second-mask bits 16 and 32.
     */
    public final SmartFlowState smartFlow;
    public final DiscoveryStatus discoveryState;
    /**
     * May be null; second-mask bit 64. Bit 128 selects no field, and detectingCdn takes 256, the
     * same place where toString and hashCode keep a forcedCdn slot.
     */
    public final DetectionResult lastCdnDetection;
    public final boolean detectingCdn;
    /**
     * Required non-null; second-mask bit 512.
     */
    public final List subscriptions;
    /**
     * Declared with ServerEntry elements while the constructor and copy take a raw List, so the
     * element type is not checked when the list is stored; second-mask bit 1024.
     */
    public final List<ServerEntry> configs;
    /**
     * Required non-null and compared by identity in equals; second-mask bit 2048.
     */
    public final CheckMode configBucket;
    /**
     * Must be non-null for hashCode and equals; second-mask bit 4096.
     */
    public final String configSearchQuery;
    /**
     * Required non-null, like testingConfigGuids below; second-mask bits 8192 and 16384, and
     * equals passes both to l62.q.
     */
    public final Set bulkSelectedGuids;
    public final Set testingConfigGuids;
    /**
     * Second-mask bit 32768; delayTestProgress next takes 65536 and must be non-null for hashCode
     * and equals.
     */
    public final boolean isDelayTestingAll;
    public final String delayTestProgress;
    /**
     * Second-mask bit 131072; failoverBanner next may be null and takes 262144.
     */
    public final boolean isExplicitSelection;
    public final SwitchBannerInfo failoverBanner;
    /**
     * Required non-null and compared by identity; second-mask bit 524288.
     */
    public final CdnProvider activeRangeProvider;
    /**
     * Required non-null; second-mask bit 1048576, with rangeSearchQuery on 2097152, which must be
     * non-null for hashCode and equals.
     */
    public final List rangeEntries;
    public final String rangeSearchQuery;
    /**
     * This and the next three fields take second-mask bits 4194304 to 33554432. The two counts are
     * plain ints and nothing here keeps done within total. manualDiscoveryCidr must be non-null
     * for hashCode and equals.
     */
    public final boolean isManualDiscoveryRunning;
    public final int manualDiscoveryDone;
    public final int manualDiscoveryTotal;
    public final String manualDiscoveryCidr;
    /**
     * Second-mask bit 67108864, with cloudFrontLastSyncedAt on 134217728.
     */
    public final boolean isSyncingAws;
    public final long cloudFrontLastSyncedAt;
    /**
     * The three auto flags take second-mask bits 268435456, 536870912 and 1073741824.
     */
    public final boolean autoPostConnectDiscovery;
    public final boolean auto2hOptimize;
    public final boolean autoSmartFailover;
    /**
     * Takes the sign bit of the second mask; lastOptimizeIp, next, is the first field of the third
     * mask.
     */
    public final long lastOptimizeAt;
    /**
     * Must be non-null for hashCode and equals; third-mask bit 1, with lastOptimizeUploadKBps on
     * 2.
     */
    public final String lastOptimizeIp;
    public final long lastOptimizeUploadKBps;
    /**
     * Must be non-null for hashCode and equals; third-mask bit 4.
     */
    public final String currentLanguageCode;
    /**
     * Third-mask bit 8; that bit also settles busy, which the constructor fills from the same
     * argument.
     */
    public final boolean isCheckingUpdate;
    /** {@link #isCheckingUpdate} under the name the update and licence cards' check buttons read. */
    public final boolean busy;
    /**
     * May be null; third-mask bit 16, with showUpdateDialog on 32.
     */
    public final CheckUpdateResult availableUpdate;
    public final boolean showUpdateDialog;
    /**
     * Boxed Integer so it can be null; third-mask bit 64.
     */
    public final Integer updateDownloadProgress;
    /**
     * May be null; third-mask bit 128, with updateNeedsInstallPerm on 256.
     */
    public final String readyUpdateApkPath;
    public final boolean updateNeedsInstallPerm;
    /**
     * Required non-null; third-mask bit 512.
     */
    public final List diagnosticLogs;
    /**
     * Must be non-null for hashCode and equals; third-mask bit 1024.
     */
    public final String logSearchQuery;
    /**
     * Required non-null and compared by identity; it takes third-mask bit 2048, the highest in
     * use, so a third mask of 4095 keeps every field it covers.
     */
    public final LogFilter logFilterBucket;

    /**
     * Stores each argument unchanged, with busy taken from isCheckingUpdate; nothing is trimmed,
     * range-checked or copied.
     */
    public UpdateUiState(TabKind activeTab, boolean showSubscriptionDetails, boolean showRangeExplorer,
                  boolean showAboutPromo, boolean showLogsScreen, boolean showMessageCenter,
                  boolean showPlansScreen, boolean showOptimizeConsentPrompt, boolean hasActiveLicense,
                  boolean isRedeemingLicense, int activationProgressPercent, String activationStageKey,
                  boolean isLoggingOut, ExitInfo lastExitInfo, boolean coreRunning,
                  TunnelPhase tunnelVerificationPhase, String selectedGuid, Long connectedLatencyMs,
                  String connectedCountry, String connectedTestMessage, long liveDownloadBps,
                  long liveUploadBps, boolean speedDisplayEnabled, String activationInput,
                  String toastMessage, String activeNoticeDialog, String activeNoticeTitle,
                  String activeNoticeBadge, String activeNoticeImageUrl, String activeNoticeMessageId,
                  List messages, int unreadMessageCount, boolean isSyncingMessages,
                  String highlightedMessageId, List plans, boolean isLoadingPlans, SmartFlowState smartFlow,
                  DiscoveryStatus discoveryState, DetectionResult lastCdnDetection, boolean detectingCdn,
                  List subscriptions, List configs, CheckMode configBucket, String configSearchQuery,
                  Set bulkSelectedGuids, Set testingConfigGuids, boolean isDelayTestingAll, String delayTestProgress,
                  boolean isExplicitSelection, SwitchBannerInfo failoverBanner, CdnProvider activeRangeProvider,
                  List rangeEntries, String rangeSearchQuery, boolean isManualDiscoveryRunning,
                  int manualDiscoveryDone, int manualDiscoveryTotal, String manualDiscoveryCidr, boolean isSyncingAws,
                  long cloudFrontLastSyncedAt, boolean autoPostConnectDiscovery, boolean auto2hOptimize,
                  boolean autoSmartFailover, long lastOptimizeAt, String lastOptimizeIp,
                  long lastOptimizeUploadKBps, String currentLanguageCode, boolean isCheckingUpdate,
                  CheckUpdateResult availableUpdate, boolean showUpdateDialog, Integer updateDownloadProgress,
                  String readyUpdateApkPath, boolean updateNeedsInstallPerm, List diagnosticLogs,
                  String logSearchQuery, LogFilter logFilterBucket) {
        // The checks run before any field is set, so a null required argument throws
        // NullPointerException carrying the parameter name and no instance is returned. Only these
        // thirteen reference parameters are checked; the rest may be null or, for the fields
        // marked non-null, must be kept non-null by callers.
        Objects.requireNonNull(activeTab, "activeTab");
        Objects.requireNonNull(tunnelVerificationPhase, "tunnelVerificationPhase");

        Objects.requireNonNull(messages, "messages");

        Objects.requireNonNull(plans, "plans");

        Objects.requireNonNull(subscriptions, "subscriptions");

        Objects.requireNonNull(configs, "configs");

        Objects.requireNonNull(configBucket, "configBucket");

        Objects.requireNonNull(bulkSelectedGuids, "bulkSelectedGuids");

        Objects.requireNonNull(testingConfigGuids, "testingConfigGuids");

        Objects.requireNonNull(activeRangeProvider, "activeRangeProvider");

        Objects.requireNonNull(rangeEntries, "rangeEntries");

        Objects.requireNonNull(diagnosticLogs, "diagnosticLogs");

        Objects.requireNonNull(logFilterBucket, "logFilterBucket");
        // Lists and sets are kept by reference, so changing them after construction changes this
        // state's equality and hash too.
        this.activeTab = activeTab;
        this.showSubscriptionDetails = showSubscriptionDetails;
        this.showRangeExplorer = showRangeExplorer;
        this.showAboutPromo = showAboutPromo;
        this.showLogsScreen = showLogsScreen;
        this.showMessageCenter = showMessageCenter;
        this.showPlansScreen = showPlansScreen;
        this.showOptimizeConsentPrompt = showOptimizeConsentPrompt;
        this.hasActiveLicense = hasActiveLicense;
        this.isRedeemingLicense = isRedeemingLicense;
        this.activationProgressPercent = activationProgressPercent;
        this.activationStageKey = activationStageKey;
        this.isLoggingOut = isLoggingOut;
        this.lastExitInfo = lastExitInfo;
        this.coreRunning = coreRunning;
        this.tunnelVerificationPhase = tunnelVerificationPhase;
        this.selectedGuid = selectedGuid;
        this.connectedLatencyMs = connectedLatencyMs;
        this.connectedCountry = connectedCountry;
        this.connectedTestMessage = connectedTestMessage;
        this.liveDownloadBps = liveDownloadBps;
        this.liveUploadBps = liveUploadBps;
        this.speedDisplayEnabled = speedDisplayEnabled;
        this.activationInput = activationInput;
        this.toastMessage = toastMessage;
        this.activeNoticeDialog = activeNoticeDialog;
        this.activeNoticeTitle = activeNoticeTitle;
        this.activeNoticeBadge = activeNoticeBadge;
        this.activeNoticeImageUrl = activeNoticeImageUrl;
        this.activeNoticeMessageId = activeNoticeMessageId;
        this.messages = messages;
        this.unreadMessageCount = unreadMessageCount;
        this.isSyncingMessages = isSyncingMessages;
        this.highlightedMessageId = highlightedMessageId;
        this.plans = plans;
        this.isLoadingPlans = isLoadingPlans;
        this.smartFlow = smartFlow;
        this.discoveryState = discoveryState;
        this.lastCdnDetection = lastCdnDetection;
        this.detectingCdn = detectingCdn;
        this.subscriptions = subscriptions;
        this.configs = configs;
        this.configBucket = configBucket;
        this.configSearchQuery = configSearchQuery;
        this.bulkSelectedGuids = bulkSelectedGuids;
        this.testingConfigGuids = testingConfigGuids;
        this.isDelayTestingAll = isDelayTestingAll;
        this.delayTestProgress = delayTestProgress;
        this.isExplicitSelection = isExplicitSelection;
        this.failoverBanner = failoverBanner;
        this.activeRangeProvider = activeRangeProvider;
        this.rangeEntries = rangeEntries;
        this.rangeSearchQuery = rangeSearchQuery;
        this.isManualDiscoveryRunning = isManualDiscoveryRunning;
        this.manualDiscoveryDone = manualDiscoveryDone;
        this.manualDiscoveryTotal = manualDiscoveryTotal;
        this.manualDiscoveryCidr = manualDiscoveryCidr;
        this.isSyncingAws = isSyncingAws;
        this.cloudFrontLastSyncedAt = cloudFrontLastSyncedAt;
        this.autoPostConnectDiscovery = autoPostConnectDiscovery;
        this.auto2hOptimize = auto2hOptimize;
        this.autoSmartFailover = autoSmartFailover;
        this.lastOptimizeAt = lastOptimizeAt;
        this.lastOptimizeIp = lastOptimizeIp;
        this.lastOptimizeUploadKBps = lastOptimizeUploadKBps;
        this.currentLanguageCode = currentLanguageCode;
        this.isCheckingUpdate = isCheckingUpdate;
        // busy comes from the same argument as isCheckingUpdate, so the two can never differ; copy
        // cannot set busy alone, and equals, hashCode and toString leave it out.
        this.busy = isCheckingUpdate;
        this.availableUpdate = availableUpdate;
        this.showUpdateDialog = showUpdateDialog;
        this.updateDownloadProgress = updateDownloadProgress;
        this.readyUpdateApkPath = readyUpdateApkPath;
        this.updateNeedsInstallPerm = updateNeedsInstallPerm;
        this.diagnosticLogs = diagnosticLogs;
        this.logSearchQuery = logSearchQuery;
        this.logFilterBucket = logFilterBucket;
    }

    // A set bit in the masks keeps the matching value of state instead of the argument.
    public static UpdateUiState copy(UpdateUiState state, TabKind activeTab, boolean showSubscriptionDetails, boolean showRangeExplorer, boolean showAboutPromo, boolean showLogsScreen, boolean showMessageCenter, boolean showPlansScreen, boolean showOptimizeConsentPrompt, boolean hasActiveLicense, boolean isRedeemingLicense, int activationProgressPercent, String activationStageKey, boolean isLoggingOut, ExitInfo lastExitInfo, boolean coreRunning, TunnelPhase tunnelVerificationPhase, String selectedGuid, Long connectedLatencyMs, String connectedCountry, String connectedTestMessage, long liveDownloadBps, long liveUploadBps, boolean speedDisplayEnabled, String activationInput, String toastMessage, String activeNoticeDialog, String activeNoticeTitle, String activeNoticeBadge, String activeNoticeImageUrl, String activeNoticeMessageId, List messages, int unreadMessageCount, boolean isSyncingMessages, String highlightedMessageId, List plans, boolean isLoadingPlans, SmartFlowState smartFlow, DiscoveryStatus discoveryState, DetectionResult lastCdnDetection, boolean detectingCdn, List subscriptions, List configs, CheckMode configBucket, String configSearchQuery, Set bulkSelectedGuids, Set testingConfigGuids, boolean isDelayTestingAll, String delayTestProgress, boolean isExplicitSelection, SwitchBannerInfo failoverBanner, CdnProvider activeRangeProvider, List rangeEntries, String rangeSearchQuery, boolean isManualDiscoveryRunning, int manualDiscoveryDone, int manualDiscoveryTotal, String manualDiscoveryCidr, boolean isSyncingAws, long cloudFrontLastSyncedAt, boolean autoPostConnectDiscovery, boolean auto2hOptimize, boolean autoSmartFailover, long lastOptimizeAt, String lastOptimizeIp, long lastOptimizeUploadKBps, String currentLanguageCode, boolean isCheckingUpdate, CheckUpdateResult availableUpdate, boolean showUpdateDialog, Integer updateDownloadProgress, String readyUpdateApkPath, boolean updateNeedsInstallPerm, List diagnosticLogs, String logSearchQuery, LogFilter logFilterBucket, int mask, int mask2, int mask3) {
        // Each value is chosen by one bit test and passed to the constructor, so its null checks
        // still apply to arguments whose bit is clear; where a bit is set the argument is ignored
        // and any placeholder works. Example: to change only toastMessage, pass mask = ~16777216
        // (every bit but 1 << 24), mask2 = -1 and mask3 = 4095; every other field then comes from
        // state.
        return new UpdateUiState(
            (mask & 1) != 0 ? state.activeTab : activeTab,
            (mask & 2) != 0 ? state.showSubscriptionDetails : showSubscriptionDetails,
            (mask & 4) != 0 ? state.showRangeExplorer : showRangeExplorer,
            (mask & 8) != 0 ? state.showAboutPromo : showAboutPromo,
            (mask & 16) != 0 ? state.showLogsScreen : showLogsScreen,
            (mask & 32) != 0 ? state.showMessageCenter : showMessageCenter,
            (mask & 64) != 0 ? state.showPlansScreen : showPlansScreen,
            (mask & 128) != 0 ? state.showOptimizeConsentPrompt : showOptimizeConsentPrompt,
            (mask & 256) != 0 ? state.hasActiveLicense : hasActiveLicense,
            (mask & 512) != 0 ? state.isRedeemingLicense : isRedeemingLicense,
            (mask & 1024) != 0 ? state.activationProgressPercent : activationProgressPercent,
            (mask & 2048) != 0 ? state.activationStageKey : activationStageKey,
            (mask & 4096) != 0 ? state.isLoggingOut : isLoggingOut,
            (mask & 8192) != 0 ? state.lastExitInfo : lastExitInfo,
            (mask & 16384) != 0 ? state.coreRunning : coreRunning,
            (mask & 32768) != 0 ? state.tunnelVerificationPhase : tunnelVerificationPhase,
            (mask & 65536) != 0 ? state.selectedGuid : selectedGuid,
            (mask & 131072) != 0 ? state.connectedLatencyMs : connectedLatencyMs,
            (mask & 262144) != 0 ? state.connectedCountry : connectedCountry,
            (mask & 524288) != 0 ? state.connectedTestMessage : connectedTestMessage,
            (mask & 1048576) != 0 ? state.liveDownloadBps : liveDownloadBps,
            (mask & 2097152) != 0 ? state.liveUploadBps : liveUploadBps,
            (mask & 4194304) != 0 ? state.speedDisplayEnabled : speedDisplayEnabled,
            (mask & 8388608) != 0 ? state.activationInput : activationInput,
            (mask & 16777216) != 0 ? state.toastMessage : toastMessage,
            (mask & 33554432) != 0 ? state.activeNoticeDialog : activeNoticeDialog,
            (mask & 67108864) != 0 ? state.activeNoticeTitle : activeNoticeTitle,
            (mask & 134217728) != 0 ? state.activeNoticeBadge : activeNoticeBadge,
            (mask & 268435456) != 0 ? state.activeNoticeImageUrl : activeNoticeImageUrl,
            (mask & 536870912) != 0 ? state.activeNoticeMessageId : activeNoticeMessageId,
            (mask & 1073741824) != 0 ? state.messages : messages,
            (mask & Integer.MIN_VALUE) != 0 ? state.unreadMessageCount : unreadMessageCount,
            (mask2 & 1) != 0 ? state.isSyncingMessages : isSyncingMessages,
            (mask2 & 2) != 0 ? state.highlightedMessageId : highlightedMessageId,
            (mask2 & 4) != 0 ? state.plans : plans,
            (mask2 & 8) != 0 ? state.isLoadingPlans : isLoadingPlans,
            (mask2 & 16) != 0 ? state.smartFlow : smartFlow,
            (mask2 & 32) != 0 ? state.discoveryState : discoveryState,
            (mask2 & 64) != 0 ? state.lastCdnDetection : lastCdnDetection,
            (mask2 & 256) != 0 ? state.detectingCdn : detectingCdn,
            (mask2 & 512) != 0 ? state.subscriptions : subscriptions,
            (mask2 & 1024) != 0 ? state.configs : configs,
            (mask2 & 2048) != 0 ? state.configBucket : configBucket,
            (mask2 & 4096) != 0 ? state.configSearchQuery : configSearchQuery,
            (mask2 & 8192) != 0 ? state.bulkSelectedGuids : bulkSelectedGuids,
            (mask2 & 16384) != 0 ? state.testingConfigGuids : testingConfigGuids,
            (mask2 & 32768) != 0 ? state.isDelayTestingAll : isDelayTestingAll,
            (mask2 & 65536) != 0 ? state.delayTestProgress : delayTestProgress,
            (mask2 & 131072) != 0 ? state.isExplicitSelection : isExplicitSelection,
            (mask2 & 262144) != 0 ? state.failoverBanner : failoverBanner,
            (mask2 & 524288) != 0 ? state.activeRangeProvider : activeRangeProvider,
            (mask2 & 1048576) != 0 ? state.rangeEntries : rangeEntries,
            (mask2 & 2097152) != 0 ? state.rangeSearchQuery : rangeSearchQuery,
            (mask2 & 4194304) != 0 ? state.isManualDiscoveryRunning : isManualDiscoveryRunning,
            (mask2 & 8388608) != 0 ? state.manualDiscoveryDone : manualDiscoveryDone,
            (mask2 & 16777216) != 0 ? state.manualDiscoveryTotal : manualDiscoveryTotal,
            (mask2 & 33554432) != 0 ? state.manualDiscoveryCidr : manualDiscoveryCidr,
            (mask2 & 67108864) != 0 ? state.isSyncingAws : isSyncingAws,
            (mask2 & 134217728) != 0 ? state.cloudFrontLastSyncedAt : cloudFrontLastSyncedAt,
            (mask2 & 268435456) != 0 ? state.autoPostConnectDiscovery : autoPostConnectDiscovery,
            (mask2 & 536870912) != 0 ? state.auto2hOptimize : auto2hOptimize,
            (mask2 & 1073741824) != 0 ? state.autoSmartFailover : autoSmartFailover,
            (mask2 & Integer.MIN_VALUE) != 0 ? state.lastOptimizeAt : lastOptimizeAt,
            (mask3 & 1) != 0 ? state.lastOptimizeIp : lastOptimizeIp,
            (mask3 & 2) != 0 ? state.lastOptimizeUploadKBps : lastOptimizeUploadKBps,
            (mask3 & 4) != 0 ? state.currentLanguageCode : currentLanguageCode,
            (mask3 & 8) != 0 ? state.isCheckingUpdate : isCheckingUpdate,
            (mask3 & 16) != 0 ? state.availableUpdate : availableUpdate,
            (mask3 & 32) != 0 ? state.showUpdateDialog : showUpdateDialog,
            (mask3 & 64) != 0 ? state.updateDownloadProgress : updateDownloadProgress,
            (mask3 & 128) != 0 ? state.readyUpdateApkPath : readyUpdateApkPath,
            (mask3 & 256) != 0 ? state.updateNeedsInstallPerm : updateNeedsInstallPerm,
            (mask3 & 512) != 0 ? state.diagnosticLogs : diagnosticLogs,
            (mask3 & 1024) != 0 ? state.logSearchQuery : logSearchQuery,
            (mask3 & 2048) != 0 ? state.logFilterBucket : logFilterBucket
        );
    }

    @Override
    public String toString() {
        // Prints fields in declaration order under the label Qs3dUiState, adds a forcedCdn=null
        // entry that has no field and omits busy; lists and sets print through their own toString.
        return "Qs3dUiState(activeTab=" + activeTab + ", showSubscriptionDetails=" + showSubscriptionDetails + ", showRangeExplorer=" + showRangeExplorer + ", showAboutPromo=" + showAboutPromo + ", showLogsScreen=" + showLogsScreen + ", showMessageCenter=" + showMessageCenter + ", showPlansScreen=" + showPlansScreen + ", showOptimizeConsentPrompt=" + showOptimizeConsentPrompt + ", hasActiveLicense=" + hasActiveLicense + ", isRedeemingLicense=" + isRedeemingLicense + ", activationProgressPercent=" + activationProgressPercent + ", activationStageKey=" + activationStageKey + ", isLoggingOut=" + isLoggingOut + ", lastExitInfo=" + lastExitInfo + ", coreRunning=" + coreRunning + ", tunnelVerificationPhase=" + tunnelVerificationPhase + ", selectedGuid=" + selectedGuid + ", connectedLatencyMs=" + connectedLatencyMs + ", connectedCountry=" + connectedCountry + ", connectedTestMessage=" + connectedTestMessage + ", liveDownloadBps=" + liveDownloadBps + ", liveUploadBps=" + liveUploadBps + ", speedDisplayEnabled=" + speedDisplayEnabled + ", activationInput=" + activationInput + ", toastMessage=" + toastMessage + ", activeNoticeDialog=" + activeNoticeDialog + ", activeNoticeTitle=" + activeNoticeTitle + ", activeNoticeBadge=" + activeNoticeBadge + ", activeNoticeImageUrl=" + activeNoticeImageUrl + ", activeNoticeMessageId=" + activeNoticeMessageId + ", messages=" + messages + ", unreadMessageCount=" + unreadMessageCount + ", isSyncingMessages=" + isSyncingMessages + ", highlightedMessageId=" + highlightedMessageId + ", plans=" + plans + ", isLoadingPlans=" + isLoadingPlans + ", smartFlow=" + smartFlow + ", discoveryState=" + discoveryState + ", lastCdnDetection=" + lastCdnDetection + ", forcedCdn=null, detectingCdn=" + detectingCdn + ", subscriptions=" + subscriptions + ", configs=" + configs + ", configBucket=" + configBucket + ", configSearchQuery=" + configSearchQuery + ", bulkSelectedGuids=" + bulkSelectedGuids + ", testingConfigGuids=" + testingConfigGuids + ", isDelayTestingAll=" + isDelayTestingAll + ", delayTestProgress=" + delayTestProgress + ", isExplicitSelection=" + isExplicitSelection + ", failoverBanner=" + failoverBanner + ", activeRangeProvider=" + activeRangeProvider + ", rangeEntries=" + rangeEntries + ", rangeSearchQuery=" + rangeSearchQuery + ", isManualDiscoveryRunning=" + isManualDiscoveryRunning + ", manualDiscoveryDone=" + manualDiscoveryDone + ", manualDiscoveryTotal=" + manualDiscoveryTotal + ", manualDiscoveryCidr=" + manualDiscoveryCidr + ", isSyncingAws=" + isSyncingAws + ", cloudFrontLastSyncedAt=" + cloudFrontLastSyncedAt + ", autoPostConnectDiscovery=" + autoPostConnectDiscovery + ", auto2hOptimize=" + auto2hOptimize + ", autoSmartFailover=" + autoSmartFailover + ", lastOptimizeAt=" + lastOptimizeAt + ", lastOptimizeIp=" + lastOptimizeIp + ", lastOptimizeUploadKBps=" + lastOptimizeUploadKBps + ", currentLanguageCode=" + currentLanguageCode + ", isCheckingUpdate=" + isCheckingUpdate + ", availableUpdate=" + availableUpdate + ", showUpdateDialog=" + showUpdateDialog + ", updateDownloadProgress=" + updateDownloadProgress + ", readyUpdateApkPath=" + readyUpdateApkPath + ", updateNeedsInstallPerm=" + updateNeedsInstallPerm + ", diagnosticLogs=" + diagnosticLogs + ", logSearchQuery=" + logSearchQuery + ", logFilterBucket=" + logFilterBucket + ')';
    }

    /**
     * Folds the fields in declaration order with a multiply-by-31 step; int overflow wraps, and
     * the result only has to agree with equals. A null in a nullable field adds 0.
     */
    @Override
    public int hashCode() {
        int result = activeTab.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so if activeTab hashed to 7 and
        // this flag were true, the total here would be 7 * 31 + 1231 = 1448.
        result = result * 31 + Boolean.hashCode(showSubscriptionDetails);
        result = result * 31 + Boolean.hashCode(showRangeExplorer);
        result = result * 31 + Boolean.hashCode(showAboutPromo);
        result = result * 31 + Boolean.hashCode(showLogsScreen);
        result = result * 31 + Boolean.hashCode(showMessageCenter);
        result = result * 31 + Boolean.hashCode(showPlansScreen);
        result = result * 31 + Boolean.hashCode(showOptimizeConsentPrompt);
        result = result * 31 + Boolean.hashCode(hasActiveLicense);
        result = result * 31 + Boolean.hashCode(isRedeemingLicense);
        result = result * 31 + Integer.hashCode(activationProgressPercent);
        // Fields hashed without a null test, like this one, must be non-null or hashCode throws
        // NullPointerException.
        result = result * 31 + activationStageKey.hashCode();
        result = result * 31 + Boolean.hashCode(isLoggingOut);
        result = result * 31 + (lastExitInfo == null ? 0 : lastExitInfo.hashCode());
        result = result * 31 + Boolean.hashCode(coreRunning);
        result = result * 31 + tunnelVerificationPhase.hashCode();
        result = result * 31 + (selectedGuid == null ? 0 : selectedGuid.hashCode());
        result = result * 31 + (connectedLatencyMs == null ? 0 : connectedLatencyMs.hashCode());
        result = result * 31 + connectedCountry.hashCode();
        result = result * 31 + (connectedTestMessage == null ? 0 : connectedTestMessage.hashCode());
        // Long.hashCode XORs the high and low 32-bit halves; for 4294967297 (2^32 + 1) both halves
        // are 1, so the field adds 0 before the next multiply.
        result = result * 31 + Long.hashCode(liveDownloadBps);
        result = result * 31 + Long.hashCode(liveUploadBps);
        result = result * 31 + Boolean.hashCode(speedDisplayEnabled);
        result = result * 31 + activationInput.hashCode();
        result = result * 31 + (toastMessage == null ? 0 : toastMessage.hashCode());
        result = result * 31 + (activeNoticeDialog == null ? 0 : activeNoticeDialog.hashCode());
        result = result * 31 + (activeNoticeTitle == null ? 0 : activeNoticeTitle.hashCode());
        result = result * 31 + (activeNoticeBadge == null ? 0 : activeNoticeBadge.hashCode());
        result = result * 31 + (activeNoticeImageUrl == null ? 0 : activeNoticeImageUrl.hashCode());
        result = result * 31 + (activeNoticeMessageId == null ? 0 : activeNoticeMessageId.hashCode());
        result = result * 31 + messages.hashCode();
        result = result * 31 + Integer.hashCode(unreadMessageCount);
        result = result * 31 + Boolean.hashCode(isSyncingMessages);
        result = result * 31 + (highlightedMessageId == null ? 0 : highlightedMessageId.hashCode());
        result = result * 31 + plans.hashCode();
        result = result * 31 + Boolean.hashCode(isLoadingPlans);
        result = result * 31 + smartFlow.hashCode();
        result = result * 31 + discoveryState.hashCode();
        result = result * 31 + (lastCdnDetection == null ? 0 : lastCdnDetection.hashCode());
        // forcedCdn is always null and adds nothing
        result = result * 31;
        result = result * 31 + Boolean.hashCode(detectingCdn);
        result = result * 31 + subscriptions.hashCode();
        // A List hash depends on element order, so the same configs in another order give a
        // different hash and, through equals, an unequal state.
        result = result * 31 + configs.hashCode();
        result = result * 31 + configBucket.hashCode();
        result = result * 31 + configSearchQuery.hashCode();
        // A Set hash is the sum of its elements' hashes, so the order in which guids were added
        // does not matter here.
        result = result * 31 + bulkSelectedGuids.hashCode();
        result = result * 31 + testingConfigGuids.hashCode();
        result = result * 31 + Boolean.hashCode(isDelayTestingAll);
        result = result * 31 + delayTestProgress.hashCode();
        result = result * 31 + Boolean.hashCode(isExplicitSelection);
        result = result * 31 + (failoverBanner == null ? 0 : failoverBanner.hashCode());
        result = result * 31 + activeRangeProvider.hashCode();
        result = result * 31 + rangeEntries.hashCode();
        result = result * 31 + rangeSearchQuery.hashCode();
        result = result * 31 + Boolean.hashCode(isManualDiscoveryRunning);
        result = result * 31 + Integer.hashCode(manualDiscoveryDone);
        result = result * 31 + Integer.hashCode(manualDiscoveryTotal);
        result = result * 31 + manualDiscoveryCidr.hashCode();
        result = result * 31 + Boolean.hashCode(isSyncingAws);
        result = result * 31 + Long.hashCode(cloudFrontLastSyncedAt);
        result = result * 31 + Boolean.hashCode(autoPostConnectDiscovery);
        result = result * 31 + Boolean.hashCode(auto2hOptimize);
        result = result * 31 + Boolean.hashCode(autoSmartFailover);
        result = result * 31 + Long.hashCode(lastOptimizeAt);
        result = result * 31 + lastOptimizeIp.hashCode();
        result = result * 31 + Long.hashCode(lastOptimizeUploadKBps);
        result = result * 31 + currentLanguageCode.hashCode();
        result = result * 31 + Boolean.hashCode(isCheckingUpdate);
        result = result * 31 + (availableUpdate == null ? 0 : availableUpdate.hashCode());
        result = result * 31 + Boolean.hashCode(showUpdateDialog);
        result = result * 31 + (updateDownloadProgress == null ? 0 : updateDownloadProgress.hashCode());
        result = result * 31 + (readyUpdateApkPath == null ? 0 : readyUpdateApkPath.hashCode());
        result = result * 31 + Boolean.hashCode(updateNeedsInstallPerm);
        result = result * 31 + diagnosticLogs.hashCode();
        result = result * 31 + logSearchQuery.hashCode();
        return result * 31 + logFilterBucket.hashCode();
    }

    /**
     * The same instance returns true at once; otherwise every field but busy must match. Nullable
     * fields, lists and sets go through l62.q, non-null strings and smartFlow and discoveryState
     * through equals, and primitives and the five identity-compared fields through !=.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null obj fails instanceof and gets false; the class is final, so no subclass
            // instance can pass this test.
            if (!(obj instanceof UpdateUiState updateuistateTwo)) {
                return false;
            }
            // The chain stops at the first field that differs. Strings on this side call equals on
            // themselves, so a null there throws, while a null on the other side only compares
            // unequal.
            if (activeTab != updateuistateTwo.activeTab || showSubscriptionDetails != updateuistateTwo.showSubscriptionDetails || showRangeExplorer != updateuistateTwo.showRangeExplorer || showAboutPromo != updateuistateTwo.showAboutPromo || showLogsScreen != updateuistateTwo.showLogsScreen || showMessageCenter != updateuistateTwo.showMessageCenter || showPlansScreen != updateuistateTwo.showPlansScreen || showOptimizeConsentPrompt != updateuistateTwo.showOptimizeConsentPrompt || hasActiveLicense != updateuistateTwo.hasActiveLicense || isRedeemingLicense != updateuistateTwo.isRedeemingLicense || activationProgressPercent != updateuistateTwo.activationProgressPercent || activationStageKey.equals(updateuistateTwo.activationStageKey) == false || isLoggingOut != updateuistateTwo.isLoggingOut || l62.q(lastExitInfo, updateuistateTwo.lastExitInfo) == false || coreRunning != updateuistateTwo.coreRunning || tunnelVerificationPhase != updateuistateTwo.tunnelVerificationPhase || l62.q(selectedGuid, updateuistateTwo.selectedGuid) == false || l62.q(connectedLatencyMs, updateuistateTwo.connectedLatencyMs) == false || connectedCountry.equals(updateuistateTwo.connectedCountry) == false || l62.q(connectedTestMessage, updateuistateTwo.connectedTestMessage) == false || liveDownloadBps != updateuistateTwo.liveDownloadBps || liveUploadBps != updateuistateTwo.liveUploadBps || speedDisplayEnabled != updateuistateTwo.speedDisplayEnabled || activationInput.equals(updateuistateTwo.activationInput) == false || l62.q(toastMessage, updateuistateTwo.toastMessage) == false || l62.q(activeNoticeDialog, updateuistateTwo.activeNoticeDialog) == false || l62.q(activeNoticeTitle, updateuistateTwo.activeNoticeTitle) == false || l62.q(activeNoticeBadge, updateuistateTwo.activeNoticeBadge) == false || l62.q(activeNoticeImageUrl, updateuistateTwo.activeNoticeImageUrl) == false || l62.q(activeNoticeMessageId, updateuistateTwo.activeNoticeMessageId) == false || l62.q(messages, updateuistateTwo.messages) == false || unreadMessageCount != updateuistateTwo.unreadMessageCount || isSyncingMessages != updateuistateTwo.isSyncingMessages || l62.q(highlightedMessageId, updateuistateTwo.highlightedMessageId) == false || l62.q(plans, updateuistateTwo.plans) == false || isLoadingPlans != updateuistateTwo.isLoadingPlans || smartFlow.equals(updateuistateTwo.smartFlow) == false || discoveryState.equals(updateuistateTwo.discoveryState) == false || l62.q(lastCdnDetection, updateuistateTwo.lastCdnDetection) == false || detectingCdn != updateuistateTwo.detectingCdn || l62.q(subscriptions, updateuistateTwo.subscriptions) == false || l62.q(configs, updateuistateTwo.configs) == false || configBucket != updateuistateTwo.configBucket || configSearchQuery.equals(updateuistateTwo.configSearchQuery) == false || l62.q(bulkSelectedGuids, updateuistateTwo.bulkSelectedGuids) == false || l62.q(testingConfigGuids, updateuistateTwo.testingConfigGuids) == false || isDelayTestingAll != updateuistateTwo.isDelayTestingAll || delayTestProgress.equals(updateuistateTwo.delayTestProgress) == false || isExplicitSelection != updateuistateTwo.isExplicitSelection || l62.q(failoverBanner, updateuistateTwo.failoverBanner) == false || activeRangeProvider != updateuistateTwo.activeRangeProvider || l62.q(rangeEntries, updateuistateTwo.rangeEntries) == false || rangeSearchQuery.equals(updateuistateTwo.rangeSearchQuery) == false || isManualDiscoveryRunning != updateuistateTwo.isManualDiscoveryRunning || manualDiscoveryDone != updateuistateTwo.manualDiscoveryDone || manualDiscoveryTotal != updateuistateTwo.manualDiscoveryTotal || manualDiscoveryCidr.equals(updateuistateTwo.manualDiscoveryCidr) == false || isSyncingAws != updateuistateTwo.isSyncingAws || cloudFrontLastSyncedAt != updateuistateTwo.cloudFrontLastSyncedAt || autoPostConnectDiscovery != updateuistateTwo.autoPostConnectDiscovery || auto2hOptimize != updateuistateTwo.auto2hOptimize || autoSmartFailover != updateuistateTwo.autoSmartFailover || lastOptimizeAt != updateuistateTwo.lastOptimizeAt || lastOptimizeIp.equals(updateuistateTwo.lastOptimizeIp) == false || lastOptimizeUploadKBps != updateuistateTwo.lastOptimizeUploadKBps || currentLanguageCode.equals(updateuistateTwo.currentLanguageCode) == false || isCheckingUpdate != updateuistateTwo.isCheckingUpdate || l62.q(availableUpdate, updateuistateTwo.availableUpdate) == false || showUpdateDialog != updateuistateTwo.showUpdateDialog || l62.q(updateDownloadProgress, updateuistateTwo.updateDownloadProgress) == false || l62.q(readyUpdateApkPath, updateuistateTwo.readyUpdateApkPath) == false || updateNeedsInstallPerm != updateuistateTwo.updateNeedsInstallPerm || l62.q(diagnosticLogs, updateuistateTwo.diagnosticLogs) == false || logSearchQuery.equals(updateuistateTwo.logSearchQuery) == false || logFilterBucket != updateuistateTwo.logFilterBucket) {
                return false;
            }

        }
        // Reached either for the same instance or once every field comparison has passed.
        return true;
    }
}
