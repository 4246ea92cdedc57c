package app.core

import android.app.Application
import android.content.Context
import com.belvetec.ang.senpai.LicenseManager
import com.belvetec.ang.senpai.MessageCenterItem
import com.google.android.gms.tasks.OnSuccessListener
import com.quietstorm.ng.R
import np.core.SessionStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * MainViewModel.kt starts its jobs and hands its callbacks under these names; their bodies stand
 * in the merged lambda classes named below (each picks its body by the kind it is made with).
 */

/** Runs a merged suspend lambda (a Function2 of scope and continuation) in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun runMerged(block: Any): Any? = coroutineScope {
    (block as suspend CoroutineScope.() -> Any?).invoke(this)
}

/** ProfileSyncJob: 0 copies assets, 2 rebuilds the config and subscription lists, 3 gathers logs. */
class MainLoadTask(private val model: MainViewModel, private val variant: Int) {
    suspend fun invoke() = runMerged(ProfileSyncJob(model, null, variant))
}

/** ConfigUpdateCoroutine: 0 loads the plans, 1 syncs the message center. */
class RemoteSyncTask(
    private val model: MainViewModel,
    private val showToast: Boolean,
    private val app: Application,
    private val mode: Int
) {
    suspend fun invoke() = runMerged(ConfigUpdateCoroutine(model, showToast, app, null, mode))
}

/** SuspendTaskLambda: 19 loads a provider's ranges into the state, 24 checks the licence and delivers the result. */
class ScopedTask(private val receiver: Any, private val argument: Any, private val label: Int) {
    suspend fun invoke() = runMerged(SuspendTaskLambda(receiver, argument, null, label))
}

/** MarkNotificationAction: marks a message-center item (0 dismissed, 1 read) and republishes the messages. */
class LinkImportTask(private val id: String, private val model: MainViewModel, private val action: Int) {
    suspend fun invoke() = runMerged(MarkNotificationAction(id, model, null, action))
}

/** PingRefreshJob 0: the delay test of the listed configs. */
class ConfigsRefreshTask(private val model: MainViewModel, private val delayCached: Boolean, private val index: Int) {
    suspend fun invoke() = coroutineScope { PingRefreshJob(model, delayCached, index).invoke(this) }
}

/** updateCheck (UpdateCheckContinuation.kt): one update check. */
class UpdateCheckTask(
    private val model: MainViewModel,
    private val app: Application,
    private val quiet: Boolean,
    private val alwaysShow: Boolean
) {
    suspend fun invoke() = updateCheck(model, app, quiet, alwaysShow)
}

/** DispatchLambda 11: the activation result (a Result box) applied to the home state. */
fun ActivationFailureCallback(kind: Int, model: MainViewModel, app: Application) = DispatchLambda(kind, model, app)

/** ActionTask 6: each logout stop attempt counts up, asks the core to stop and from the second on stops the services. */
fun LogoutStopProgress(counter: AtomicInteger, app: Application, model: MainViewModel) = ActionTask(6, counter, app)

/** TaskCoroutine 13: marks an auto-shown message-center item as seen. */
class MessageTask(private val item: MessageCenterItem, private val kind: Int) {
    suspend fun invoke() = runMerged(TaskCoroutine(item, null, kind))
}

/** A range's CIDR under the name the home's range search reads (MainViewModel.copyRangesToClipboard). */
val RangeEntry.label: String get() = address

/** Formats one range for the clipboard: its CIDR. */
class RangeLineFormatter(private val kind: Int) : (RangeEntry) -> CharSequence {
    override fun invoke(entry: RangeEntry): CharSequence = entry.address
}

/** The activation's progress steps ("challenge" .. "ready") shown on the home's gate. */
class LicenseCallback(private val kind: Int, private val model: MainViewModel) : ProgressListener {
    override fun onProgress(progress: Int) = onProgress(progress, model.uiState.value.activationStageKey)

    override fun onProgress(progress: Int, stage: String) {
        model.uiState.update { it.copy(activationProgress = progress, activationStage = stage) }
    }

    override fun onComplete() {}
}

/** Redeems the entered licence key and imports its subscription; the result (count or failure) goes to onResult. */
class ActivationTask(
    private val app: Application,
    private val key: String,
    private val remark: String,
    private val progress: ProgressListener,
    private val onResult: Function1<Any?, *>,
    private val kind: Int
) {
    suspend fun invoke() {
        val result = try {
            VpnConnector.syncSubscription(app, key, remark, false, progress)
        } catch (e: Throwable) {
            ResultBox.failure(e).value
        }
        withContext(Dispatchers.Main) { onResult.invoke(ResultBox(result)) }
    }
}

/**
 * The launch re-check of the stored licence (SuspendTaskLambda 24) reports here: a config count
 * reloads the configs; a refusal shows its message (unless the scan ran on its own).
 */
class ScanCallback(private val model: MainViewModel, private val auto: Boolean, private val app: Application) : ResultSink {
    override fun deliver(result: ResultBox) {
        val error = ResultBox.exceptionOrNull(result.value)
        if (error == null) {
            model.uiState.update { it.copy(isLicensed = LicenseManager.isActivated()) }
            model.loadConfigs()
            return
        }
        model.applyPendingNotice()
        val message = error.message.orEmpty()
        if (!auto && error is LicenseException && message.isNotBlank()) {
            val isDialog = MessageTextParser.isLongMessage(message)
            model.uiState.update {
                it.copy(
                    toastMessage = if (isDialog) it.toastMessage else message,
                    dialogMessage = if (isDialog) message else it.dialogMessage
                )
            }
        }
    }
}

/** Sends a push token stored earlier (one whose registration failed) again. */
class PushTokenTask(private val context: Context, private val kind: Int) {
    suspend fun invoke() = MessageCenterRepository.registerPushToken(context, null, true)
}

/** Takes a new FCM token: stores it and registers it with the message center. */
class FcmTokenCallback(private val context: Context, private val kind: Int) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        MessageCenterRepository.storePendingPushToken(token)
        PushRegistration.scope.launch { MessageCenterRepository.registerPushToken(context, token, false) }
    }
}

/** With neither a session nor a key: flushes a queued logout once per launch and shows the gate state. */
class SessionRestoreTask(private val app: Application, private val model: MainViewModel) {
    suspend fun invoke() {
        try {
            if (model.launchRecoveryRan.compareAndSet(false, true)) {
                runCatching { LicenseManager.flushPendingLogout(null, null) }
            }
            model.uiState.update { it.copy(isLicensed = LicenseManager.isActivated()) }
        } finally {
            model.ipCheckRunning.set(false)
        }
    }
}

/** Clears what a logout leaves behind on the device: the session, the stored key and the licence's subscription. */
object SessionCleanup {
    @JvmStatic
    fun clearLocalData(context: Context) {
        synchronized(LauncherManager.sessionLock) {
            for (key in listOf("sess_tok_enc", "sess_license_key", "sess_id", "sub_url")) SessionStore.putString(key, "")
            for (key in listOf("sess_expires_at", "sess_last_verified", "sess_last_refreshed")) SessionStore.putLong(0L, key)
            runCatching { SessionStore.getMmkv()?.encode("sess_active", false) }
            LauncherManager.licenseSession = null
        }
        runCatching { MmkvManager.getAtomicCache().encode("np_license_key", "") }
        val subId = MmkvManager.settings().decodeString("np_license_sub_id").orEmpty()
        if (subId.isNotBlank()) {
            MmkvManager.deleteSubscription(subId)
            MmkvManager.settings().encode("np_license_sub_id", "")
        }
    }
}

/** The toast after pasted configs are imported: the count taken in, or the invalid-config text when none. */
class ImportCallback(private val kind: Int) : (Context, Int) -> String {
    override fun invoke(context: Context, count: Int): String =
        if (count > 0) context.getString(R.string.title_update_config_count, count.toString())
        else context.getString(R.string.novapulse_add_config_invalid)
}

/**
 * 21 refreshes the account: re-verifies the stored key and re-imports its subscription, then lets
 * the next status check run; 20 imports pasted (or scanned) config links and reloads the list.
 */
class BackgroundTask private constructor(
    private val context: Context,
    private val text: String,
    private val model: MainViewModel,
    private val onImported: ImportCallback?,
    private val kind: Int
) {
    constructor(app: Application, key: String, model: MainViewModel, kind: Int) : this(app, key, model, null, kind)
    constructor(text: String, app: Context, model: MainViewModel, onImported: ImportCallback, kind: Int) :
        this(app, text, model, onImported, kind)

    suspend fun invoke() {
        if (kind == 20) {
            val count = ConfigUtils.importConfigs(text, "", false).first
            model.loadConfigs()
            val message = onImported?.invoke(context, count)
            model.uiState.update { it.copy(toastMessage = message) }
            return
        }
        try {
            val quiet = object : ProgressListener {
                override fun onProgress(progress: Int) {}
                override fun onComplete() {}
            }
            val result = VpnConnector.syncSubscription(context, text, "Lumen", true, quiet)
            if (ResultBox.exceptionOrNull(result) == null) {
                model.uiState.update { it.copy(isLicensed = LicenseManager.isActivated()) }
                model.loadConfigs()
            } else {
                model.applyPendingNotice()
            }
        } finally {
            model.ipCheckRunning.set(false)
        }
    }
}

/** The logout's stop steps: 0 shows the logout as running, 1 (once the core is down) shows the tunnel idle. */
class LogoutStopAction(private val model: MainViewModel, private val app: Application, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            model.uiState.update { it.copy(isLoggingOut = true) }
        } else {
            model.uiState.update { it.copy(isConnecting = false, connectionState = TunnelPhase.IDLE) }
        }
    }
}

/** Whether the core is down: no core service runs it any more. */
class LogoutStopWait(private val model: MainViewModel) : () -> Boolean {
    override fun invoke(): Boolean = com.belvetec.ang.service.CoreLoop.running.isEmpty()
}

