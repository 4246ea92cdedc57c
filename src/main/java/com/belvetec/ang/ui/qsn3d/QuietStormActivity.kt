package com.belvetec.ang.ui.qsn3d

import android.content.Intent
import android.net.VpnService
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.LayoutScope
import app.core.ActionRunner
import app.core.AppFilterHolder
import app.core.ComposeBlock
import app.core.ToggleHandler
import app.core.ComposeLambdaHost
import app.core.Composer
import app.core.MainViewModel
import app.core.MmkvManager
import app.core.NetworkUtils
import app.core.ProfileImporter
import app.core.QuietStormAction
import app.core.ScreenContent
import app.core.StateSource
import app.core.UpdateNoticeKt
import app.core.UpdateUiState
import app.core.copy
import app.core.ya3
import com.belvetec.ang.ui.base.BaseComponentActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The home. Until a licence session is active it shows the activation gate (ComposeLambdaHost
 * kind 1); then the tab body (ScreenContent variant 1) above the tab bar (ComposeLambdaHost kind 11).
 * The view model's toast messages show as toasts.
 */
class QuietStormActivity : BaseComponentActivity() {
    private val model: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = QuietStormAction(this@QuietStormActivity, 0).invoke() as T
        }
    }
    private val filterHolder: AppFilterHolder by viewModels()

    /** The configs tab's QR scan; the scanned text is imported as configs. */
    @JvmField
    val configScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            scanned(result.data)?.let { MainViewModel.importConfigs(model, it) }
        }

    /** The licence QR scan (the gate's scan button, ActivityCallback 9): the key is submitted. */
    @JvmField
    val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            scanned(result.data)?.let { model.submitLicenseKey(it) }
        }

    /** The system's VPN consent; once given, the smart connect runs. */
    private val vpnPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) model.smartConnect()
        }

    /**
     * Connects through the smart flow (MainViewModel.smartConnect), which chooses and prepares the
     * server and starts it; in VPN mode (the mode when unset) the system's consent comes first.
     */
    fun requestVpnPermission() {
        val mode = MmkvManager.settingsStorage().decodeString("pref_mode")
        val consent = if (mode == null || mode == "VPN") VpnService.prepare(this) else null
        if (consent == null) model.smartConnect() else vpnPermissionLauncher.launch(consent)
    }

    private fun scanned(data: Intent?): String? = data?.getStringExtra("SCAN_RESULT")

    fun getViewModel(): MainViewModel = model
    fun mainViewModel(): MainViewModel = model
    fun homeViewModel(): MainViewModel = model
    fun appFilterHolder(): AppFilterHolder = filterHolder
    fun pickerModel(): AppFilterHolder = filterHolder

    @Suppress("UNCHECKED_CAST")
    override fun renderContent(changedFlags: Int, composer: app.core.Composer) =
        (@Composable { Home() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun Home() {
        val state = StateSource(collected(model.uiState))
        val current = state.value as UpdateUiState
        val toast = current.toastMessage
        LaunchedEffect(toast) {
            if (toast != null) {
                Toast.makeText(this@QuietStormActivity, toast, Toast.LENGTH_LONG).show()
                model.uiState.update { it.copy(toastMessage = null) }
            }
        }
        if (!current.hasActiveLicense) {
            Scaffold { padding ->
                ComposeLambdaHost(1, this, state).invoke(Padding(padding), Composer.of(currentComposer), 0)
            }
        } else {
            val onSelect = remember(model) {
                ProfileImporter(1, model, MainViewModel::class.java, "setConnectionMode", "setConnectionMode(Lapp/core/TabKind;)V", 0, 17)
            }
            Scaffold(bottomBar = {
                NavigationBar {
                    ComposeLambdaHost(11, current.activeTab, onSelect).invoke(this, Composer.of(currentComposer), 0)
                }
            }) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    ScreenContent(
                        this@QuietStormActivity, state, StateSource(collected(filterHolder.items)),
                        StateSource(collected(filterHolder.loading)), StateSource(collected(filterHolder.selectedPackages)),
                        StateSource(collected(filterHolder.expanded))
                    ).invoke(object : LayoutScope, BoxScope by this {}, Composer.of(currentComposer), 0)
                }
            }
        }
        Dialogs(current)
    }

    /**
     * The dialog layer over the home: a notice in the state (activeNoticeDialog) shows as the titled
     * notice dialog, closed through ActionRunner kind 7; the update dialog (showUpdateDialog) shows the
     * offered update, an asset's download through ToggleHandler mode 5, its install through ActionRunner
     * kind 6, "later" hiding it.
     */
    @Composable
    private fun Dialogs(current: UpdateUiState) {
        val notice = current.activeNoticeDialog
        if (!notice.isNullOrBlank()) {
            val onClose = remember(model) { ActionRunner(0, model, MainViewModel::class.java, "dismissNotice", "dismissNotice()V", 0, 7) }
            UpdateNoticeKt.NoticeAction(
                notice, current.activeNoticeTitle, current.activeNoticeBadge, stringResource(R.string.novapulse_notice_ack_btn),
                onClose, Composer.of(currentComposer), 0
            )
        }
        if (current.showUpdateDialog) {
            val onInstall = remember(model) { ActionRunner(0, model, MainViewModel::class.java, "installUpdate", "installUpdate()V", 0, 6) }
            val onLater = remember(model) { { model.checkForUpdates(false) } }
            val onAsset = remember(model) {
                val download = ToggleHandler(1, model, MainViewModel::class.java, "downloadUpdate", "downloadUpdate(Lcom/belvetec/ang/dto/ApkAssetOption;)V", 0, 5)
                ComposeBlock { asset -> download.invoke(asset) }
            }
            UpdateNoticeKt.UpdateScreen(current, onAsset, onInstall, onLater, onLater, Composer.of(currentComposer), 0)
        }
    }

    /** A Compose state that follows the flow. */
    @Composable
    private fun <T> collected(flow: StateFlow<T>): MutableState<T> {
        val holder = remember(flow) { mutableStateOf(flow.value) }
        LaunchedEffect(flow) { flow.collect { holder.value = it } }
        return holder
    }

    /** The Scaffold's padding under the name the home's lambdas take. */
    private class Padding(values: PaddingValues) : ya3, PaddingValues by values

    companion object {
        @JvmField val STABILITY = 0
        @JvmField val INIT_TOKEN = 0
        @JvmField val ENTRY_MODE = 0
        @JvmField val MAIN_INDEX = 0
    }
}
