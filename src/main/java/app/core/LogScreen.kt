/*
 * Renders the logcat screen as a Material 3 scaffold: a top bar with a back button and an overflow
 * menu, above a lazy column of log lines. The lines come from the view model's logs flow,
 * collected as state, so each new list it emits recomposes the column. The menu's refresh and
 * clear entries call the view model, and share calls the supplier the caller passes in. The open
 * flag of the menu is remembered inside the bar's actions.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/** The Logcat screen (UrlUtils.renderLogScreen): back and a menu of refresh, clear and share, then the lines. */
object LogScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(viewModel: LogcatViewModel, onBack: ValueSupplier, onShare: ValueSupplier) {
        // Delegated state: reading logs in the column subscribes this composition to the flow's
        // latest value.
        val logs by viewModel.logs.collectAsState()
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_logcat)) },
                navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.novapulse_back_btn)) } },
                actions = {
                    var open by remember { mutableStateOf(false) }
                    TextButton(onClick = { open = true }) { Text("⋮") }
                    DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                        // Each entry sets open to false before its action runs, so the menu is
                        // closed whichever action is picked.
                        DropdownMenuItem(text = { Text(stringResource(R.string.logcat_refresh)) }, onClick = { open = false; viewModel.refresh() })
                        DropdownMenuItem(text = { Text(stringResource(R.string.logcat_clear)) }, onClick = { open = false; viewModel.clear() })
                        // Sharing is left to the caller's supplier, which keeps this screen free
                        // of any Android intent handling.
                        DropdownMenuItem(text = { Text(stringResource(R.string.logcat_share)) }, onClick = { open = false; onShare.invoke() })
                    }
                },
            )
        }) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 8.dp)) {
                // Rows are composed lazily as they scroll into view, and each line is drawn at 11
                // sp.
                items(logs) { line -> Text(line, fontSize = 11.sp) }
            }
        }
    }
}
