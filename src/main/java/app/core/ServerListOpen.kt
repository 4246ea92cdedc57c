package app.core

import android.content.Context
import android.content.Intent
import com.belvetec.ang.ui.base.HelperBaseComponentActivity
import com.belvetec.ang.ui.main.MainActivity
import com.belvetec.ang.ui.subscription.SubEditActivity
import com.quietstorm.ng.R

/**
 * The server list's menu events that open another screen (ServersViewModel.handleEvent leaves
 * them to the screen): OpenSubscriptions opens the subscription editor (for subId, or a new
 * subscription) through MainActivity's third launcher, whose result (ActivityResultHandler's default
 * kind) reloads the list once the editor's save or delete has marked it (SettingsChanges.reloadPending);
 * OpenImport the QR scanner, whose text is imported and listed.
 */
object ServerListOpen {
    @JvmStatic
    fun open(context: Context, viewModel: ServersViewModel, event: ServersEvent, subId: String = "") {
        when (event) {
            OpenSubscriptions -> (context as MainActivity).localNetworkPermissionLauncher.launch(Intent(context, SubEditActivity::class.java).putExtra(SubEditActivity.EXTRA_SUB_ID, subId))
            OpenImport -> (context as HelperBaseComponentActivity).runWhenReady { text -> viewModel.runAction { viewModel.importScanned(text as String?) } }
            else -> viewModel.handleEvent(event)
        }
    }

    /** Imports the scanned links as the clipboard import does, then lists them; no text imports nothing. */
    private suspend fun ServersViewModel.importScanned(text: String?) {
        val count = if (text == null) 0 else ConfigUtils.importConfigs(text, "", false).first as Int
        showToast(if (count > 0) R.string.toast_success else R.string.toast_failure)
        reloadServers(true)
    }
}
