package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/** The Logcat screen (UrlUtils.renderLogScreen): back, refresh, clear and share, then the lines. */
object LogScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(viewModel: LogcatViewModel, onBack: ValueSupplier, onShare: ValueSupplier) {
        val logs by viewModel.logs.collectAsState()
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_logcat)) },
                navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.novapulse_back_btn)) } },
                actions = {
                    TextButton(onClick = { viewModel.refresh() }) { Text(stringResource(R.string.logcat_refresh)) }
                    TextButton(onClick = { viewModel.clear() }) { Text(stringResource(R.string.logcat_clear)) }
                    TextButton(onClick = { onShare.invoke() }) { Text(stringResource(R.string.logcat_share)) }
                },
            )
        }) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 8.dp)) {
                items(logs) { line -> Text(line, fontSize = 11.sp) }
            }
        }
    }
}
