package com.belvetec.ang.ui.qsn3d

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ComposeLambdaHost
import app.core.Composer
import app.core.MainViewModel
import app.core.ProfileImporter
import app.core.QuietStormAction
import app.core.ScreenContent
import com.belvetec.ang.ui.base.BaseComponentActivity

/**
 * The home. Until a licence session is active it shows the activation gate (ComposeLambdaHost
 * kind 1); then the tab body (ScreenContent kind 1) above the tab bar (ComposeLambdaHost kind 11).
 */
class QuietStormActivity : BaseComponentActivity() {
    private val model: MainViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QuietStormAction(this@QuietStormActivity, 0).get() as T
        })[MainViewModel::class.java]
    }

    /** The configs tab's QR scan; the scanned text is imported as configs. */
    @JvmField
    val configScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { importScanned(it.data) }

    /** The settings tab's QR scan, imported the same way. */
    @JvmField
    val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { importScanned(it.data) }

    private fun importScanned(data: Intent?) {
        val text = data?.getStringExtra("SCAN_RESULT") ?: return
        MainViewModel.importConfigs(model, text)
    }

    fun getViewModel(): MainViewModel = model
    fun mainViewModel(): MainViewModel = model
    fun homeViewModel(): MainViewModel = model

    override fun renderContent(changedFlags: Int, composer: Composer) =
        (@Composable { Home() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun Home() {
        val state = remember { mutableStateOf(model.uiState.value) }
        LaunchedEffect(model) { model.uiState.collect { state.value = it } }
        if (!state.value.hasActiveLicense) {
            Scaffold { padding ->
                ComposeLambdaHost(1, this, state).invoke(padding, Composer.of(currentComposer), 0)
            }
        } else {
            val onSelect = remember(model) {
                ProfileImporter(1, model, MainViewModel::class.java, "setConnectionMode", "setConnectionMode(Lapp/core/TabKind;)V", 0, 17)
            }
            Scaffold(bottomBar = {
                NavigationBar {
                    ComposeLambdaHost(11, state.value.activeTab, onSelect).invoke(this, Composer.of(currentComposer), 0)
                }
            }) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    ScreenContent(this@QuietStormActivity, state, state, state, state, state)
                        .invoke(this, Composer.of(currentComposer), 0)
                }
            }
        }
    }

    companion object {
        const val STABILITY = 0
        const val INIT_TOKEN = 0
        const val ENTRY_MODE = 0
        const val MAIN_INDEX = 0
    }
}
