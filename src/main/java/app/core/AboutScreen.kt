/*
 * Renders the About screen: a scaffold whose top bar's back button calls onBack, and whose body
 * ContentLambda2 kind 0 draws from the context, the app version and the licence flag. The
 * showLicenses holder is the state the body and the dialog share. The body's licence row sets it
 * true, and both the dialog's dismiss and its OK button set it false, so the dialog stays up until
 * one of those runs.
 */
package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.quietstorm.ng.R

/**
 * The About screen (CollectionSizes.render): a bar with back, the rows of ContentLambda2 kind 0 as
 * the body, and the open source licences dialog that its licence row raises.
 */
object AboutScreen {
    /**
     * The opt-in is needed because TopAppBar is marked as experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(onBack: ValueSupplier) {
        val context = LocalContext.current
        // Remembered so the flag survives recomposition; writing it recomposes every reader,
        // including the dialog check below.
        val showLicenses = remember { ActionHolder(false) }
        // Read only on first composition; a null versionName becomes an empty string.
        val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
        // The scaffold's padding is passed on to the body so its rows stay clear of the top bar.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_about)) },
                navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.novapulse_back_btn)) } },
            )
        }) { padding ->
            ContentLambda2(context, version, showLicenses, 0).invoke(padding, Composer.of(currentComposer), 0)
        }
        // The dialog sits outside the scaffold and is composed only while the flag is true.
        if (showLicenses.value) {
            AlertDialog(
                onDismissRequest = { showLicenses.value = false },
                confirmButton = { TextButton(onClick = { showLicenses.value = false }) { Text(stringResource(R.string.action_ok)) } },
                title = { Text(stringResource(R.string.title_oss_license)) },
                text = { Text(stringResource(R.string.oss_license_text)) },
            )
        }
    }
}
