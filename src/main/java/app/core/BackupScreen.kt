/*
 * Draws the backup screen and the dialogs that its rows open. Four remembered flags, each false at
 * first, decide which dialog is shown. ScreenContent gets these flags to set. Backup and restore
 * first ask for confirmation and then open the system file pickers, which pass a chosen URI to
 * onBackup or onRestore. The WebDAV dialog saves its settings through onWebDavConfig and calls
 * upload and download on the BackupActivity's view model.
 */
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvetec.ang.dto.entities.WebDavConfig
import com.belvetec.ang.ui.backup.BackupActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The backup screen (CollectionSizes.renderScreen): a bar with back, the rows of ScreenContent
 * variant 0, the progress and last outcome, and the dialogs its rows raise (ActionLambda 8 to 11):
 * backup to a file the user names, restore from a file the user picks, clean the profile storage,
 * and the WebDAV settings, whose dialog also uploads the backup there and restores from it.
 */
object BackupScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(
        statusState: StateFlow<String?>,
        progressState: StateFlow<Boolean>,
        onBackup: Function1<Any?, Any?>,
        onShare: ValueSupplier,
        onRestore: Function1<Any?, Any?>,
        onCleanup: ValueSupplier,
        onWebDavConfig: Function1<Any?, Any?>,
        onBack: ValueSupplier,
    ) {
        // Both flows are collected as state, so a new message or a change in progress redraws the
        // screen.
        val status by statusState.collectAsState()
        val busy by progressState.collectAsState()
        val backupDialog = remember { StateSource(mutableStateOf(false)) }
        val restoreDialog = remember { StateSource(mutableStateOf(false)) }
        val cleanupDialog = remember { StateSource(mutableStateOf(false)) }
        val webDavDialog = remember { StateSource(mutableStateOf(false)) }
        // Keyed on the WebDAV flag, the stored config is read again each time the dialog opens or
        // closes, so the rows' URL and the dialog's first field values follow the stored settings.
        val webDav = remember(webDavDialog.value) { BackupViewModel.storedWebDavConfig() }
        // The argument to launch is the suggested file name. A cancelled picker returns null, so
        // onBackup only ever gets a chosen URI.
        val createArchive = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
            if (uri != null) onBackup.invoke(uri)
        }
        val openArchive = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) onRestore.invoke(uri)
        }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_configuration_backup)) },
                navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.novapulse_back_btn)) } },
            )
        }) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                // The bar shows only while busy is true, and the message only while status is not
                // null.
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                status?.let { Text(it, Modifier.padding(16.dp)) }
                // weight(1f) gives the rows all the height left under the progress bar and the
                // message.
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    // A blank stored URL is passed as null. ScreenContent is built anew on each
                    // composition and invoked at once with a scope that is a LayoutScope and also
                    // this Box's BoxScope, with the current composer and 0 as the changed flags.
                    ScreenContent(onShare, webDav.url.ifBlank { null }, backupDialog, restoreDialog, cleanupDialog, webDavDialog)
                        .invoke(object : LayoutScope, BoxScope by this {}, Composer.of(currentComposer), 0)
                }
            }
        }
        // These dialogs are drawn outside the Scaffold, and each shows only while its own flag is
        // true.
        confirm(backupDialog, R.string.title_configuration_backup) { createArchive.launch(BackupViewModel.ARCHIVE_NAME) }
        confirm(restoreDialog, R.string.title_configuration_restore) { openArchive.launch(arrayOf("*/*")) }
        confirm(cleanupDialog, R.string.title_profile_storage_cleanup) { onCleanup.invoke() }
        if (webDavDialog.value) {
            // The context must be a BackupActivity, because this cast throws otherwise.
            val model = (LocalContext.current as BackupActivity).getViewModel()
            webDavDialog(webDav, { webDavDialog.value = false }, { onWebDavConfig.invoke(it) }, model::webDavUpload, model::webDavDownload)
        }
    }

    /**
     * Dismissing by tapping outside, Cancel and OK all clear the flag. OK clears it before
     * onConfirm runs, so the dialog is closed before the picker opens.
     */
    @Composable
    private fun confirm(flag: StateSource<Boolean>, title: Int, onConfirm: () -> Unit) {
        if (!flag.value) return
        AlertDialog(
            onDismissRequest = { flag.value = false },
            confirmButton = { TextButton(onClick = { flag.value = false; onConfirm() }) { Text(stringResource(R.string.action_ok)) } },
            dismissButton = { TextButton(onClick = { flag.value = false }) { Text(stringResource(R.string.action_cancel)) } },
            title = { Text(stringResource(title)) },
        )
    }

    @Composable
    private fun webDavDialog(config: WebDavConfig, onDismiss: () -> Unit, onSave: (WebDavConfig) -> Unit, onUpload: () -> Unit, onDownload: () -> Unit) {
        // These are seeded once from config. The dialog leaves composition when its flag is
        // cleared, so opening it again seeds them from the newly read config.
        val url = remember { mutableStateOf(config.url) }
        val user = remember { mutableStateOf(config.user) }
        val password = remember { mutableStateOf(config.password) }
        val path = remember { mutableStateOf(config.path) }
        // On OK the dialog closes and then saves. URL and path are trimmed; user and password are
        // kept exactly as typed.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDismiss()
                    onSave(config.copy(url = url.value.trim(), user = user.value, password = password.value, path = path.value.trim()))
                }) { Text(stringResource(R.string.action_ok)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
            title = { Text(stringResource(R.string.title_webdav_config_setting)) },
            text = {
                // Upload and download save the settings as typed, then run with them.
                val edited = { config.copy(url = url.value.trim(), user = user.value, password = password.value, path = path.value.trim()) }
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    OutlinedTextField(url.value, { url.value = it }, label = { Text("URL") }, singleLine = true)
                    OutlinedTextField(user.value, { user.value = it }, label = { Text("User") }, singleLine = true)
                    OutlinedTextField(password.value, { password.value = it }, label = { Text("Password") }, singleLine = true)
                    OutlinedTextField(path.value, { path.value = it }, label = { Text("Path") }, singleLine = true)
                    Row {
                        // The dialog closes before the settings are saved and the transfer starts;
                        // its outcome arrives through statusState.
                        TextButton(onClick = { onDismiss(); onSave(edited()); onUpload() }) { Text("Upload") }
                        TextButton(onClick = { onDismiss(); onSave(edited()); onDownload() }) { Text("Download") }
                    }
                }
            },
        )
    }
}
