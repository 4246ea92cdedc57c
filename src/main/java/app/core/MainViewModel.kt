/*
 * Holds the main screen's state and actions for a proxy/VPN client. It keeps one UpdateUiState in
 * a StateFlow and starts coroutine tasks that read or change it: loading configs, watchers, IP
 * scans, account checks, update checks, remote sync, license activation and config import. The
 * init block starts the startup work and loads stored preferences into the state. Mode setters
 * keep the connection modes mutually exclusive. Logout stops the core, optionally releases the
 * device on the server, wipes local data and resets the state in one update. Persistent flags live
 * in MmkvManager storage, MessageStore and MessageCenterRepository prefs, and WatchdogManager.lock
 * guards the MessageStore keys that several paths share.
 */
package app.core

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.quietstorm.ng.R
import com.belvetec.ang.dto.CheckUpdateResult
import com.belvetec.ang.dto.GitHubRelease
import com.belvetec.ang.senpai.LicenseManager
import com.belvetec.ang.senpai.MessageCenterItem
import com.belvetec.ang.senpai.SmartOptimizeWorker
import com.belvetec.ang.service.CoreProxyOnlyService
import com.belvetec.ang.service.CoreRootService
import com.belvetec.ang.service.CoreVpnService
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import np.app.SmartConnectFlow

class MainViewModel(application: Application, @JvmField val store: AppStore) : AndroidViewModel(application) {

    /** QuietStormAction's factory builds it from the Application alone. */
    constructor(application: Application) : this(application, AppStore(application))

    @JvmField val application: Application = application
    @JvmField val context: Context = application
    /** Last delay-test time per config guid. */
    @JvmField val cache = ConcurrentHashMap<String, Long>()

    @JvmField @Volatile var active = false
    /**
     * Set only when refreshAccountStatus launches its BackgroundTask, so it drives that method's
     * 5-second throttle.
     */
    @Volatile var lastIpCheckMs: Long = 0L
    /**
     * Stamped by startIpScan just before each scan is launched.
     */
    @Volatile var lastStartMs: Long = 0L
    /**
     * Stamped only by automatic (non-manual) checkForUpdates calls.
     */
    @Volatile var lastUpdateCheckMs: Long = 0L
    @Volatile var updateCheckDecisionStartedAtMs: Long = 0L

    // Guards against overlapping logout calls
    @Volatile var stopInProgress = false

    /**
     * Handle of the RefreshTask started by startRefreshIfIdle; logout cancels it and sets it to
     * null.
     */
    @JvmField var refreshJob: Job? = null
    /**
     * Handle of the ranges watcher; restartRangesRefresh cancels it before replacing it, so at
     * most one such watcher runs from this field.
     */
    @JvmField var pollJob: Job? = null
    /**
     * Reset just before each new poll job starts, so the job can measure time from its own start.
     */
    @JvmField @Volatile var pollStartMs: Long = 0L

    /**
     * The one mutable copy of the screen state. Each change goes through update {}, which retries
     * the lambda if another writer changed the value first, so lambdas must not depend on side
     * effects inside them.
     */
    @JvmField val uiState = MutableStateFlow(UpdateUiState())
    /**
     * Read-only view of uiState for observers.
     */
    val stateSnapshot: StateFlow<UpdateUiState> = uiState.asStateFlow()

    @Volatile var createdAtMs = System.currentTimeMillis()
    @Volatile var sessionReady = true
    /**
     * Makes sure only one account/IP check runs at a time; refreshAccountStatus claims it with
     * compareAndSet(false, true).
     */
    @JvmField val ipCheckRunning = AtomicBoolean(false)
    val launchRecoveryRan = AtomicBoolean(false)
    val planCache = ConcurrentHashMap<String, ArrayList<Any>>()
    @JvmField @Volatile var serverList: List<Any?> = emptyList()

    init {
        // Each task is a coroutine in viewModelScope, so clearing the ViewModel cancels it. The
        // numeric second argument chooses which job the task class runs.
        viewModelScope.launch(Dispatchers.IO) { MainLoadTask(this@MainViewModel, 0).invoke() }
        // The startup pick: a fresh best-server choice; the app's start connects nothing by itself.
        viewModelScope.launch(Dispatchers.IO) { StartupSelectionJob(application, this@MainViewModel, false).run() }
        // These watchers run on the main dispatcher. Only watcher 0, at the end of init, runs on
        // IO.
        viewModelScope.launch { MainWatchTask(this@MainViewModel, 4).invoke() }
        viewModelScope.launch { MainWatchTask(this@MainViewModel, 1).invoke() }
        viewModelScope.launch { MainWatchTask(this@MainViewModel, 2).invoke() }
        viewModelScope.launch { MainWatchTask(this@MainViewModel, 3).invoke() }

        // Shows the last recorded exit reason at once, before any account check runs.
        uiState.update { it.copy(exitReason = WatchdogManager.lastExitReason()) }
        loadConfigs()
        setProvider(uiState.value.cdnProvider)
        // Uses "fa" as the language when no preference has been stored.
        val lang = MmkvManager.storage().decodeString("pref_language") ?: "fa"
        uiState.update {
            it.copy(
                postConnectDiscoveryEnabled = MmkvManager.storage().decodeBool("qsn_auto_post_connect_discovery", true),
                connectDiscoveryEnabled = MmkvManager.storage().decodeBool("qsn_auto_2h_optimize_enabled", true),
                smartHybridEnabled = MmkvManager.storage().decodeBool("novapulse_smart_auto_failover", true),
                speedEnabled = MmkvManager.storage().decodeBool("pref_speed_enabled", true),
                lastDiscoveryAt = MmkvManager.storage().decodeLong("qsn_last_optimize_at", 0L),
                lastDiscoveryIp = MmkvManager.storage().decodeString("qsn_last_optimize_ip", "") ?: "",
                lastDiscoveryUp = MmkvManager.storage().decodeLong("qsn_last_optimize_upload", 0L),
                appLanguage = lang
            )
        }

        // An IP scan at startup happens only if a license key is stored.
        if (LicenseManager.licenseKey().length > 0) startIpScan(false)

        // Pending notices are applied before the account refresh. refreshAccountStatus calls
        // applyPendingNotice again, so a notice is still picked up once, because it is cleared
        // when read.
        applyPendingNotice()
        refreshAccountStatus(true)
        refreshServerLists()

        viewModelScope.launch(Dispatchers.IO) { MainWatchTask(this@MainViewModel, 0).invoke() }
    }

    /**
     * Releases the store that the secondary constructor or the caller supplied.
     */
    override fun onCleared() {
        store.close()
    }

    /**
     * The home's connect: the smart flow (SmartConnectFlow.EdgeCheckWorker) chooses and prepares
     * the server on VpnConnector's scope, then ComposeLambda2's launcher kind selects it and starts
     * its service.
     */
    fun smartConnect() {
        // The connect job runs on VpnConnector's scope, not viewModelScope, so this ViewModel does
        // not control how long it lives.
        val app = getApplication<Application>()
        // Cancelling the previous job first means a repeated tap replaces the running connect flow
        // instead of running a second one beside it.
        VpnConnector.connectJob?.cancel(null)
        VpnConnector.connectJob = VpnConnector.scope.launch {
            SmartConnectFlow.EdgeCheckWorker(app, false, ComposeLambda2(LAUNCHER_KIND, this@MainViewModel, app))
        }
    }

    fun syncRemote(showToast: Boolean) {
        val app = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) { RemoteSyncTask(this@MainViewModel, showToast, app, 0).invoke() }
    }

    /**
     * auto is passed through to ScanCallback, which receives the scan result when ScopedTask
     * finishes.
     */
    fun startIpScan(auto: Boolean) {
        val app = getApplication<Application>()
        lastStartMs = System.currentTimeMillis()
        val onFinished = ScanCallback(this, auto, app)
        RootFlowLauncher.scope.launch { ScopedTask(app, onFinished, 24).invoke() }
    }

    /**
     * Saving the consent flag on every call stops the consent question from coming back, whichever
     * answer was given.
     */
    fun setAutoOptimizeEnabled(enabled: Boolean) {
        MmkvManager.storage().encode("np_2h_optimize_consent_asked", true)
        MmkvManager.storage().encode("qsn_auto_2h_optimize_enabled", enabled)

        val context: Context = getApplication<Application>()
        if (enabled) {
            if (MmkvManager.storage().decodeBool("qsn_auto_2h_optimize_enabled", true)) {
                // A 2-hour periodic request is registered under the unique name
                // "qsn_smart_2h_optimize". The disable branch cancels that same name, so the two
                // branches must keep the name in sync.
                val request = PeriodicWorkRequest.Builder(SmartOptimizeWorker::class.java, 2L, TimeUnit.HOURS).build()
                val applicationContext = context.applicationContext
                WorkManagerHelper.enqueueUniquePeriodic(WorkManager.getInstance(applicationContext), "qsn_smart_2h_optimize", request)
            }
        } else {
            val applicationContext = context.applicationContext
            WorkManager.getInstance(applicationContext).cancelUniqueWork("qsn_smart_2h_optimize")
        }
        // Hides the consent prompt and mirrors the new setting in the state.
        uiState.update { it.copy(showOptimizeConsent = false, connectDiscoveryEnabled = enabled) }
    }

    /**
     * Changing tab turns off all six mode flags before the tab-specific reloads below run.
     */
    fun setConnectionMode(nextTab: TabKind) {
        uiState.update {
            it.copy(
                activeTab = nextTab,
                isServiceEnabled = false,
                isRoutingEnabled = false,
                isProxyModeEnabled = false,
                isVpnModeEnabled = false,
                isServerSelectionEnabled = false,
                isSmartRootEnabled = false
            )
        }

        // The Ranges tab reloads the ranges for the current CDN provider. Configs and Connect both
        // reload configs, and only Configs also refreshes the subscription, in non-auto mode.
        if (nextTab == TabKind.Ranges) {
            setProvider(uiState.value.cdnProvider)
        }
        if (nextTab == TabKind.Configs || nextTab == TabKind.Connect) {
            loadConfigs()
            if (nextTab == TabKind.Configs) {
                refreshSubscription(false)
            }
        }
    }

    fun restartRangesRefresh() {
        pollJob?.cancel()
        pollStartMs = System.currentTimeMillis()
        pollJob = viewModelScope.launch { MainWatchTask(this@MainViewModel, 5).invoke() }
    }

    /**
     * Starts a refresh only when no earlier refresh job is still active; a finished or cancelled
     * job is replaced.
     */
    fun startRefreshIfIdle() {
        val job = refreshJob
        if (job != null && job.isActive) return
        refreshJob = viewModelScope.launch(Dispatchers.IO) { RefreshTask(this@MainViewModel, 19).invoke() }
    }

    /**
     * Returns false only when stopCoreFirst is set and the graceful stop failed; in that case
     * nothing is cleared. Otherwise it always goes on to wipe local state and returns true.
     */
    suspend fun performLogout(
        application: Application,
        message: String,
        stopCoreFirst: Boolean,
        clearServerPanel: Boolean
    ): Boolean {
        // Waits for the core to stop gracefully, using the two stop actions, a progress reporter
        // that counts from 0 and a waiter, with 150L as the last argument. The result says whether
        // the stop finished.
        val stopped = WatchdogManager.stopCoreAndAwait(
            LogoutStopAction(this, application, 0),
            LogoutStopAction(this, application, 1),
            LogoutStopProgress(AtomicInteger(0), application, this),
            LogoutStopWait(this),
            150L
        )
        // With stopCoreFirst, a failed stop ends the logout here and shows the failure message, so
        // the session and data stay as they were.
        if (stopCoreFirst && !stopped) {
            uiState.update {
                it.copy(
                    isLoggingOut = false,
                    toastMessage = application.getString(R.string.novapulse_logout_stop_failed)
                )
            }
            return false
        }
        if (!stopped) {
            // Force the core services down when the graceful stop did not finish
            try {
                WatchdogManager.stopCore(application)
            } catch (_: Throwable) {
            }
            try {
                application.stopService(Intent(application, CoreVpnService::class.java))
            } catch (_: Throwable) {
            }
            try {
                application.stopService(Intent(application, CoreProxyOnlyService::class.java))
            } catch (_: Throwable) {
            }
            try {
                application.stopService(Intent(application, CoreRootService::class.java))
            } catch (_: Throwable) {
            }
        }

        var finalMsg = message
        // Only when clearServerPanel is set does the logout tell the server to release this
        // device, calling logoutDevice with 3 and 450L.
        if (clearServerPanel) {
            val sess = WatchdogManager.currentSession()
            val dev = runCatching { DeviceIdentity.get(application) }.getOrDefault("")
            when (val res = LicenseManager.logoutDevice(3, 450L)) {
                is LogoutResponse.Success, is LogoutResponse.Rejected -> {
                    synchronized(WatchdogManager.lock) {
                        MessageStore.putString("pending_logout_tok_enc", "")
                        MessageStore.putString("pending_logout_dev", "")
                    }
                }
                is LogoutResponse.NetworkError -> {
                    // Keep the device release pending so it is sent once the network is back
                    if (sess.active && !sess.token.isBlank() && !dev.isBlank()) {
                        WatchdogManager.queuePendingLogout(sess.token, dev)
                        LogoutRetryScheduler.schedule(application)
                    }
                    finalMsg =
                        "خروج محلی انجام شد؛ اما به دلیل نبود ارتباط با سرور (${res.message})، آزادسازی ظرفیت به محض اتصال اینترنت ارسال خواهد شد."
                }
            }
        }

        // A full logout also clears the stored exit reason, so it is not shown again after the
        // logout.
        if (clearServerPanel) {
            synchronized(WatchdogManager.lock) {
                MessageStore.putString("last_exit_reason_code", "")
                MessageStore.putString("last_exit_reason_title", "")
                MessageStore.putString("last_exit_reason_msg", "")
                MessageStore.putLong(0L, "last_exit_reason_at_ms")
            }
        }

        // After this point the local logout always completes: cached messages are reset to an
        // empty JSON array and the push-token hash and auto-shown ids are cleared.
        SessionCleanup.clearLocalData(application)
        MessageCenterRepository.prefs.putString("np_cached_messages_json", "[]")
        MessageCenterRepository.prefs.putString("np_registered_fcm_hash", "")
        MessageCenterRepository.prefs.putString("np_auto_shown_msg_ids", "")

        // A plain logout keeps the last exit reason visible; a full logout shows none.
        val exitReason = if (!clearServerPanel) WatchdogManager.lastExitReason() else null
        // Notices that need a dialog go to dialogMessage, the rest to toastMessage
        val isDialog = MessageTextParser.isLongMessage(finalMsg)
        uiState.update {
            it.copy(
                activeTab = TabKind.Connect,
                isServiceEnabled = false,
                isRoutingEnabled = false,
                isProxyModeEnabled = false,
                isServerSelectionEnabled = false,
                isLicensed = false,
                isLoggingOut = false,
                exitReason = exitReason,
                isConnecting = false,
                connectionState = TunnelPhase.IDLE,
                selectedConfigId = null,
                connectedConfigName = null,
                statusIp = "",
                connectionError = null,
                statusSince = 0L,
                statusSinceElapsed = 0L,
                licenseKeyInput = "",
                toastMessage = if (isDialog) it.toastMessage else finalMsg,
                dialogMessage = if (isDialog) finalMsg else it.dialogMessage,
                messages = emptyList(),
                unreadCount = 0,
                scanResults = emptyList(),
                configs = emptyList(),
                pingResults = emptyMap()
            )
        }
        return true
    }

    /**
     * Push setup is attempted only while activated. Remote sync at the end runs either way, with
     * forceSync as its flag.
     */
    fun registerPushToken(forceSync: Boolean) {
        val app = getApplication<Application>()
        if (LicenseManager.isActivated()) {
            val applicationContext = app.applicationContext
            if (LicenseManager.isActivated()) {
                // A token saved earlier but not yet registered is sent first on PushRegistration's
                // scope.
                val pendingToken = MessageCenterRepository.prefs.getString("np_pending_fcm_token")
                if (!(pendingToken ?: "").isBlank()) {
                    PushRegistration.scope.launch { PushTokenTask(applicationContext, 1).invoke() }
                }
                // FirebaseMessaging.getInstance() throws when no FirebaseApp is initialized, so
                // the token is requested only after this check. Any other throw is swallowed.
                val firebaseReady = runCatching {
                    FirebaseApp.getApps(applicationContext).isNotEmpty()
                }.getOrDefault(false)
                if (firebaseReady) {
                    try {
                        FirebaseMessaging.getInstance().token
                            .addOnSuccessListener(FcmTokenCallback(applicationContext, 1))
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) { RemoteSyncTask(this@MainViewModel, forceSync, app, 1).invoke() }
    }

    /**
     * Checks for a queued notice before the throttle, so a notice shows even when the account
     * check itself is skipped.
     */
    fun refreshAccountStatus(force: Boolean) {
        applyPendingNotice()
        val now = System.currentTimeMillis()
        // Throttled to once per 5 seconds unless forced
        if ((!force && now - lastIpCheckMs < 5000L) || !ipCheckRunning.compareAndSet(false, true)) {
            return
        }
        val app = getApplication<Application>()
        val session = WatchdogManager.currentSession()
        val key = LicenseManager.licenseKey()
        // With no active session and no stored key, the call tries a session restore instead and
        // leaves lastIpCheckMs unchanged.
        if (!session.active && key.isBlank()) {
            viewModelScope.launch(Dispatchers.IO) { SessionRestoreTask(app, this@MainViewModel).invoke() }
            return
        }
        lastIpCheckMs = now
        viewModelScope.launch(Dispatchers.IO) { BackgroundTask(app, key, this@MainViewModel, 21).invoke() }
    }

    fun setUpdateNotice(url: String, message: String) {
        // A blank URL is replaced by a fixed default fallback address.
        val finalUrl = if (url.isBlank()) "https://t.me/example_channel" else url
        uiState.update { st0 ->
            val current = st0.updateInfo
            val base = current ?: CheckUpdateResult(true)
            // Existing non-blank release notes win over the passed message; otherwise the message
            // becomes the notes.
            val finalMsg = current?.releaseNotes?.takeIf { !it.isBlank() } ?: message
            // Every notice is forced to a mandatory update and the dialog is shown.
            // checkForUpdates then skips automatic checks while it is pending.
            st0.copy(
                updateInfo = base.copy(
                    hasUpdate = true,
                    releaseNotes = finalMsg,
                    isMandatoryUpdate = true,
                    fallbackTelegramUrl = finalUrl
                ),
                showUpdateDialog = true
            )
        }
        // Runs a fresh update check with toast and status alert, unless a check is already
        // running.
        notifyStatus(true, true)
    }

    fun handleCampaignNotice(notice: GitHubRelease.CampaignNoticePayload?) {
        // A missing notice or one with a blank body is ignored.
        if (notice == null || notice.body.isBlank()) return
        val now = System.currentTimeMillis()
        val id = notice.id
        // A blank id falls back to one key per segment, so notices without ids in the same segment
        // share one rate limit.
        val noticeId = if (id.isBlank()) "default_" + notice.segment else id

        // Intervals are raised to at least 60 seconds before turning them into ms. For example, 10
        // s gives 60_000 ms and 300 s gives 300_000 ms.
        val minDialogMs = notice.minDialogIntervalSec.coerceAtLeast(60L) * 1000L
        val minNotifyMs = notice.minNotifyIntervalSec.coerceAtLeast(60L) * 1000L

        val dialogKey = MmkvManager.storage().decodeString("np_campaign_dialog_id") ?: ""
        val dialogAt = MmkvManager.storage().decodeLong("np_campaign_dialog_at_ms", 0L)
        // The dialog is allowed for a different notice id, or for the same id once its interval
        // has passed since the last showing.
        if (dialogKey != noticeId || now - dialogAt >= minDialogMs) {
            val st = uiState.value
            // The dialog is skipped if any dialog, update dialog, download or activation is
            // already on screen.
            if (st.dialogMessage.isNullOrBlank() && !st.showUpdateDialog && st.updateDownload == null && !st.isActivating) {
                // The id and time are recorded before the state update, so the notice counts as
                // shown even if the re-check inside update then declines it.
                MmkvManager.storage().encode("np_campaign_dialog_id", noticeId)
                MmkvManager.storage().encode("np_campaign_dialog_at_ms", now)
                // A "gift" segment, in any letter case, picks the special-offer header; all others
                // get the general one.
                val segTitle = if (notice.segment.equals("gift", ignoreCase = true)) "پیشنهاد ویژه Lumen" else "پیام همراهان Lumen"
                uiState.update {
                    // Checks again inside the update, because another writer may have opened a
                    // dialog since the check above.
                    if (it.dialogMessage.isNullOrBlank() && !it.showUpdateDialog) {
                        val title = notice.title
                        it.copy(
                            dialogMessage = notice.body,
                            dialogTitle = if (title.isBlank()) null else title,
                            dialogHeader = segTitle
                        )
                    } else it
                }
            }
        }

        if (notice.notifyEnabled) {
            val notifyKey = MmkvManager.storage().decodeString("np_campaign_notify_id") ?: ""
            val notifyAt = MmkvManager.storage().decodeLong("np_campaign_notify_at_ms", 0L)
            // The notification has its own id key, time key and interval, separate from the
            // dialog's.
            if (notifyKey != noticeId || now - notifyAt >= minNotifyMs) {
                // Blank notification title or body fall back to the notice's title or body.
                val notifyTitle = if (notice.notifyTitle.isBlank()) notice.title else notice.notifyTitle
                val notifyBody = if (notice.notifyBody.isBlank()) notice.body else notice.notifyBody
                val body = notice.body
                val delivered = Layouts.showCampaignNotification(
                    getApplication(),
                    noticeId,
                    notifyTitle,
                    notifyBody,
                    body,
                    null,
                    noticeId
                )
                // The notification is recorded only when it was delivered, so a failed delivery is
                // tried again on the next call.
                if (delivered) {
                    MmkvManager.storage().encode("np_campaign_notify_id", noticeId)
                    MmkvManager.storage().encode("np_campaign_notify_at_ms", now)
                }
            }
        }
    }

    fun applyPendingNotice() {
        // Reads and clears the pending notice under the shared lock, so when two callers race only
        // one gets it.
        val notice = synchronized(WatchdogManager.lock) {
            val pending = MessageStore.getString("pending_notice_msg").trim()
            if (!pending.isBlank()) {
                MessageStore.putString("pending_notice_msg", "")
            }
            pending
        }
        val exitReason = WatchdogManager.lastExitReason()
        // Nothing changes unless there is a notice or a recorded exit reason.
        if (!notice.isBlank() || exitReason != null) {
            val licensed = LicenseManager.isActivated()
            if (notice.isBlank()) {
                uiState.update {
                    it.copy(
                        isLicensed = licensed,
                        exitReason = if (!licensed) exitReason else null
                    )
                }
            } else {
                val isDialog = MessageTextParser.isLongMessage(notice)
                uiState.update {
                    it.copy(
                        isLicensed = licensed,
                        exitReason = if (!licensed) exitReason else null,
                        toastMessage = if (isDialog) it.toastMessage else notice,
                        dialogMessage = if (isDialog) notice else it.dialogMessage
                    )
                }
                // After a notice arrives while unlicensed, configs are reloaded.
                if (!licensed) {
                    loadConfigs()
                }
            }
        }
    }

    fun refreshSubscription(auto: Boolean) {
        // No new refresh starts while the configs refresh or a subscription sync is already
        // running.
        if (!uiState.value.isRefreshingConfigs && !uiState.value.subscriptionStatus.isSyncing) {
            viewModelScope.launch(Dispatchers.IO) { ConfigsRefreshTask(this@MainViewModel, auto, 0).invoke() }
        }
    }

    fun notifyStatus(showToast: Boolean, statusAlert: Boolean) {
        // Only one update check runs at a time; calls made during a check are dropped, not queued.
        if (uiState.value.isCheckingUpdate) return
        val app = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) { UpdateCheckTask(this@MainViewModel, app, showToast, statusAlert).invoke() }
    }

    fun copyRangesToClipboard() {
        // The query is trimmed and lower-cased with Locale.ROOT, and an empty query matches every
        // range. For example, " AS13 " becomes "as13" and matches any label that contains it.
        val query = uiState.value.rangesQuery.trim().lowercase(Locale.ROOT)
        val matches = ArrayList<RangeEntry>()
        for (entry in uiState.value.ranges) {
            if (query.isEmpty() || entry.label.lowercase(Locale.ROOT).contains(query, false)) {
                matches.add(entry)
            }
        }
        // Each match becomes one line through RangeLineFormatter, and the lines are joined with
        // newlines.
        val lines = matches.joinToString("\n", transform = RangeLineFormatter(15))
        val application = getApplication<Application>()
        val cm = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("CIDR Ranges", lines))
        // The toast shows how many ranges were copied.
        uiState.update { it.copy(toastMessage = application.getString(R.string.novapulse_copied_ranges_fmt, matches.size)) }
    }

    fun filteredConfigs(): List<ServerEntry> {
        val st = uiState.value
        val selectedId = st.selectedConfigId
        // Uses the same matching as the ranges copy, applied to remarks or description.
        val query = st.configQuery.trim().lowercase(Locale.ROOT)
        val list = ArrayList<ServerEntry>()
        for (item in st.configs as List<ServerEntry>) {
            // Filter ordinal 0 keeps all entries, 1 keeps CDN sources and 2 keeps STANDARD
            // sources; any other ordinal throws.
            val kindMatches = when (st.configFilter.ordinal) {
                0 -> true
                1 -> item.source == DownloadSource.CDN
                2 -> item.source == DownloadSource.STANDARD
                else -> throw NoWhenBranchMatchedException()
            }
            val queryMatches = query.isEmpty() ||
                item.remarks.lowercase(Locale.ROOT).contains(query, false) ||
                item.description.lowercase(Locale.ROOT).contains(query, false)
            if (kindMatches && queryMatches) {
                list.add(item)
            }
        }
        // The list is sorted with SelectedFirstComparator, which is given selectedId.
        return list.sortedWith(SelectedFirstComparator(selectedId, 0))
    }

    suspend fun logout(message: String) {
        // A second logout started while one is running returns right away.
        if (stopInProgress) return
        stopInProgress = true
        try {
            // The refresh job is cancelled first, so a running refresh cannot write state again
            // after the wipe.
            refreshJob?.cancel()
            refreshJob = null
            // A plain local logout: a failed core stop does not block it, and the server is not
            // asked to release the device.
            performLogout(getApplication(), message, false, false)
        } finally {
            // The guard is reset in finally, so an exception or cancellation does not leave logout
            // blocked.
            stopInProgress = false
        }
    }

    /**
     * Reads only the cached messages and plans, with no network call, and derives the unread count
     * from the cached list.
     */
    fun refreshServerLists() {
        val messages = MessageCenterRepository.loadCachedMessages()
        val notices = MessageCenterRepository.loadCachedPlans()
        uiState.update {
            it.copy(
                messages = messages,
                unreadCount = MessageCenterRepository.countUnread(messages),
                notices = notices
            )
        }
    }

    fun loadConfigs() {
        viewModelScope.launch(Dispatchers.IO) { MainLoadTask(this@MainViewModel, 2).invoke() }
    }

    fun setProvider(provider: CdnProvider) {
        viewModelScope.launch(Dispatchers.IO) { ScopedTask(this@MainViewModel, provider, 19).invoke() }
    }

    fun handleLink(link: String) {
        viewModelScope.launch(Dispatchers.IO) { LinkImportTask(link, this@MainViewModel, 1).invoke() }
    }

    /**
     * Picks the first item in priority order that is auto-display, unread and not yet auto-shown,
     * and shows at most one per call.
     */
    fun showNextAutoMessage(priority: ArrayList<MessageCenterItem>) {
        val autoShown = MessageCenterRepository.getAutoShownMsgIds()
        val next = priority.firstOrNull {
            it.autoDisplay && it.isUnread && !autoShown.contains(it.id)
        } ?: return

        val st = uiState.value
        // Nothing is shown, and nothing is marked as shown, while another dialog, update, download
        // or activation is active.
        if (!st.dialogMessage.isNullOrBlank() || st.showUpdateDialog || st.updateDownload != null || st.isActivating) return

        val id = next.id
        // A blank id is never recorded, so such a message can be picked again on later calls.
        if (!id.isBlank()) {
            val newSet = MessageCenterRepository.getAutoShownMsgIds().toMutableSet()
            newSet.add(id)
            // The stored list keeps only the last 100 ids. With 100 stored, adding one gives 101
            // and the earliest is dropped.
            MessageCenterRepository.prefs.putString("np_auto_shown_msg_ids", newSet.toList().takeLast(100).joinToString(","))
        }

        // A "system" kind takes priority over the gift segment when the header is chosen.
        val title = when {
            next.kind == "system" -> "هشدار وضعیت اشتراک"
            next.targetSegment == "gift" -> "پیشنهاد ویژه Lumen"
            else -> "اطلاعیه Lumen"
        }

        uiState.update {
            if (it.dialogMessage.isNullOrBlank() && !it.showUpdateDialog) {
                val imageUrl = next.imageUrl
                it.copy(
                    dialogMessage = next.body,
                    dialogTitle = next.title,
                    dialogHeader = title,
                    dialogImageUrl = if (imageUrl.startsWith("https://", ignoreCase = true)) imageUrl else null,
                    dialogMessageId = next.id
                )
            } else it
        }
        // MessageTask runs with the chosen item after the dialog state is set.
        viewModelScope.launch(Dispatchers.IO) { MessageTask(next, 13).invoke() }
    }

    /**
     * Enabling a mode turns off every other mode, and disabling it leaves the others as they are.
     * The same pattern is used in the setters below.
     */
    fun setProxyFlags(enabled: Boolean) {
        uiState.update { it.copy(
            isServiceEnabled = if (enabled) false else it.isServiceEnabled,
            isRoutingEnabled = if (enabled) false else it.isRoutingEnabled,
            isProxyModeEnabled = enabled,
            isVpnModeEnabled = if (enabled) false else it.isVpnModeEnabled,
            isServerSelectionEnabled = if (enabled) false else it.isServerSelectionEnabled,
            isSmartRootEnabled = if (enabled) false else it.isSmartRootEnabled
        ) }
    }

    fun setVpnFlags(enabled: Boolean) {
        uiState.update { it.copy(
            isServiceEnabled = if (enabled) false else it.isServiceEnabled,
            isRoutingEnabled = if (enabled) false else it.isRoutingEnabled,
            isProxyModeEnabled = if (enabled) false else it.isProxyModeEnabled,
            isVpnModeEnabled = enabled,
            isServerSelectionEnabled = if (enabled) false else it.isServerSelectionEnabled,
            isSmartRootEnabled = if (enabled) false else it.isSmartRootEnabled
        ) }
        // Enabling VPN mode also starts load task 3.
        if (enabled) {
            viewModelScope.launch(Dispatchers.IO) { MainLoadTask(this@MainViewModel, 3).invoke() }
        }
    }

    fun setServerSelection(activeId: String?, enabled: Boolean) {
        uiState.update { it.copy(
            isServiceEnabled = if (enabled) false else it.isServiceEnabled,
            isRoutingEnabled = if (enabled) false else it.isRoutingEnabled,
            isProxyModeEnabled = if (enabled) false else it.isProxyModeEnabled,
            isVpnModeEnabled = if (enabled) false else it.isVpnModeEnabled,
            isServerSelectionEnabled = enabled,
            isSmartRootEnabled = if (enabled) false else it.isSmartRootEnabled,
            selectedServerId = if (enabled) activeId else null
        ) }
        if (enabled) {
            refreshServerLists()
            registerPushToken(true)
            // A non-blank active id is also handed to handleLink for import.
            val autoLink = activeId?.takeIf { !it.isBlank() }
            if (autoLink != null) handleLink(autoLink)
        }
    }

    fun setSmartConnect(enabled: Boolean) {
        uiState.update { it.copy(
            isServiceEnabled = if (enabled) false else it.isServiceEnabled,
            isRoutingEnabled = if (enabled) false else it.isRoutingEnabled,
            isProxyModeEnabled = if (enabled) false else it.isProxyModeEnabled,
            isVpnModeEnabled = if (enabled) false else it.isVpnModeEnabled,
            isServerSelectionEnabled = if (enabled) false else it.isServerSelectionEnabled,
            isSmartRootEnabled = enabled
        ) }
        if (enabled) {
            refreshServerLists()
            syncRemote(true)
        }
    }

    /**
     * Routing does not change isServiceEnabled, and setServiceEnabled does not change
     * isRoutingEnabled, so these two are the only modes that can be on together.
     */
    fun setRoutingEnabled(enabled: Boolean) {
        uiState.update { it.copy(
            isRoutingEnabled = enabled,
            isProxyModeEnabled = if (enabled) false else it.isProxyModeEnabled,
            isVpnModeEnabled = if (enabled) false else it.isVpnModeEnabled,
            isServerSelectionEnabled = if (enabled) false else it.isServerSelectionEnabled,
            isSmartRootEnabled = if (enabled) false else it.isSmartRootEnabled
        ) }
        if (enabled) {
            setProvider(uiState.value.cdnProvider)
        }
    }

    fun setServiceEnabled(enabled: Boolean) {
        uiState.update { st ->
            st.copy(
                isServiceEnabled = enabled,
                isProxyModeEnabled = if (enabled) false else st.isProxyModeEnabled,
                isVpnModeEnabled = if (enabled) false else st.isVpnModeEnabled,
                isServerSelectionEnabled = if (enabled) false else st.isServerSelectionEnabled,
                isSmartRootEnabled = if (enabled) false else st.isSmartRootEnabled
            )
        }
        if (enabled) {
            startIpScan(false)
        }
    }

    /**
     * Automatic calls do nothing while a mandatory update is pending, so that dialog is not
     * hidden.
     */
    fun checkForUpdates(manual: Boolean) {
        if (!manual) {
            val info = uiState.value.updateInfo
            // A mandatory update dialog cannot be dismissed
            if (info != null && info.isMandatoryUpdate) {
                return
            }
        }
        // An automatic call only stamps the check time and hides the dialog. A manual call shows
        // the dialog and starts a check with toast and alert.
        if (!manual) lastUpdateCheckMs = System.currentTimeMillis()
        uiState.update { it.copy(showUpdateDialog = manual) }
        if (manual) {
            notifyStatus(true, true)
        }
    }

    fun submitLicenseKey(raw: String?) {
        // A null argument falls back to the typed input field, and surrounding spaces are trimmed.
        val enteredKey = (raw ?: uiState.value.licenseKeyInput).trim()
        val app = getApplication<Application>()
        if (enteredKey.length == 0) {
            uiState.update { it.copy(toastMessage = app.getString(R.string.novapulse_license_enter_prompt)) }
            return
        }
        // Shows activation at stage "challenge" with progress 8 before the task starts, so the UI
        // reacts at once.
        uiState.update { it.copy(isActivating = true, activationProgress = 8, activationStage = "challenge") }

        val onSuccess = LicenseCallback(26, this)
        val onError = ActivationFailureCallback(11, this, app)
        // Runs on RootFlowLauncher's scope with separate success and failure callbacks that report
        // back to this ViewModel.
        RootFlowLauncher.scope.launch { ActivationTask(app, enteredKey, "Lumen", onSuccess, onError, 2).invoke() }
    }

    companion object {
        /** ComposeLambda2's kind for the smart flow's launcher (its default body). */
        const val LAUNCHER_KIND = 29

        @JvmStatic
        fun importConfigs(viewModel: MainViewModel, input: String) {
            val onImported = ImportCallback(13)
            val st = viewModel.uiState
            val app: Context = viewModel.getApplication<Application>()
            if (!LicenseManager.isActivated()) {
                st.update { it.copy(toastMessage = app.getString(R.string.novapulse_license_enter_prompt)) }
                return
            }
            val cleanInput = input.trim()
            // Links are first taken line by line from the raw input. If none are found, the input
            // is decoded as an encoded subscription body and searched again. Empty input, a failed
            // or blank decode, or no links in the decoded text all give null.
            val resolved: String? = if (cleanInput.length != 0) {
                val items = ProfileUtils.extractLinks(cleanInput.lines())
                if (items.isNotEmpty()) {
                    items.joinToString("\n")
                } else {
                    // Fall back to decoding the input as an encoded subscription body
                    val decoded = runCatching { ConfigDecoder.decode(cleanInput) }.getOrDefault("")
                    if (!decoded.isBlank()) {
                        val decodedItems = ProfileUtils.extractLinks(decoded.lines())
                        if (decodedItems.isNotEmpty()) decodedItems.joinToString("\n") else null
                    } else null
                }
            } else null
            // Null shows the invalid-config toast; otherwise the links, joined one per line, are
            // imported on viewModelScope with ImportCallback.
            if (resolved == null) {
                st.update { it.copy(toastMessage = app.getString(R.string.novapulse_add_config_invalid)) }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO) { BackgroundTask(resolved, app, viewModel, onImported, 20).invoke() }
            }
        }
    }
}
