/*
 * Draws the update check screen from CheckUpdateViewModel's flows and routes the user's actions
 * back to it. The collected uiState drives the progress bar, the message and the update dialog,
 * recomposing on each emission, while the pre-release flag is passed on as a State for the rows to
 * read. Download, install and the two dismiss callbacks are lambdas over the model and context,
 * handed to UpdateScreen.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/**
 * The check-update screen (NodeCoordinator.renderScreen): a bar with back, the rows of
 * ContentLambda2 kind 1 (pre-release switch, check, version), the check's message, and the
 * result's dialog through UpdateNoticeKt.UpdateScreen.
 */
object CheckUpdateScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(model: CheckUpdateViewModel, onBack: ValueSupplier) {
        val context = LocalContext.current
        val state by model.uiState.collectAsState()
        val preRelease = model.preRelease.collectAsState()
        // Wraps the collected State by delegation so the rows can take it as a FontResolveState;
        // keyed on preRelease, the wrapper is rebuilt only if that State object changes.
        val preReleaseState = remember(preRelease) { object : FontResolveState<Boolean>, State<Boolean> by preRelease {} }
        // Read once while the screen stays composed; a null versionName shows as an empty string.
        val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.update_check_for_update)) },
                navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.novapulse_back_btn)) } },
            )
        }) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                if (state.isCheckingUpdate) LinearProgressIndicator()
                state.toastMessage?.let { Text(it, Modifier.padding(16.dp)) }
                // Called directly with zero padding, since the Column already applies the
                // Scaffold's inner padding.
                ContentLambda2(model, version, preReleaseState, 1).invoke(PaddingNone, Composer.of(currentComposer), 0)
            }
        }
        val dismiss: () -> Unit = { model.dismissUpdate() }
        // Reads the path at click time through the delegated state; with no downloaded APK yet,
        // the tap does nothing.
        val install: () -> Unit = { state.readyUpdateApkPath?.let { ApkUtils.installApk(context, java.io.File(it)) } }
        UpdateNoticeKt.UpdateScreen(
            state,
            // An asset downloads (ApkDownloadTask through UpdateDownloadJob); install hands the
            // downloaded file to the system installer.
            object : ComposeBlock { override fun invoke(option: Any?): Any = model.download(option as com.belvetec.ang.dto.ApkAssetOption) },
            install,
            dismiss,
            dismiss,
            Composer.of(currentComposer),
            0,
        )
    }

    private val PaddingNone = androidx.compose.foundation.layout.PaddingValues(0.dp)
}
