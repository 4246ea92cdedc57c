package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvetec.ang.ui.CfScanActivity

/**
 * CfScanActivity's screen (its setContent block), written from its caller: the phase's title,
 * then by phase the ISP choice (a new ISP's name for discovery; each saved ISP to scan or delete),
 * the discovery's ranges, the scan's addresses, and when done the best address to apply. Its
 * actions are the activity's ScanActionHandler modes 0 discovery, 1 scan, 2 apply, 3 delete.
 */
class ScanScreenContent(private val activity: CfScanActivity, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Screen(activity) } as (androidx.compose.runtime.Composer, Int) -> Unit)(
            composer as androidx.compose.runtime.Composer, 1,
        )
        return Unit
    }

    @Composable
    private fun Screen(a: CfScanActivity) {
        val phase = a.phase.value as ScanPhase
        val isp = a.isp.value as String
        Column(Modifier.fillMaxSize().padding(12.dp)) {
            Text(
                when (phase) {
                    ScanPhase.ISP_SELECT -> "select ISP to begin"
                    ScanPhase.DISCOVERY -> ">> mapping cloudflare ranges for $isp"
                    ScanPhase.SCANNING -> "🔍 targeted scan — $isp"
                    ScanPhase.DONE -> "✅ scan complete — $isp"
                },
                Modifier.testTag("scan_title"),
            )
            when (phase) {
                ScanPhase.ISP_SELECT -> IspChoice(a)
                ScanPhase.DISCOVERY -> {
                    Progress(a.discoveryDone.intValue, a.discoveryTotal.intValue, "${a.respondedCount.intValue} GOOD")
                    LazyColumn(Modifier.weight(1f)) {
                        items(a.discoveryResults.toList()) { row -> row as RangeRow; Text("${row.cidr}  ${row.state}") }
                    }
                }
                ScanPhase.SCANNING, ScanPhase.DONE -> {
                    if (phase == ScanPhase.SCANNING) Progress(a.scanDone.intValue, a.scanTotal.intValue, "")
                    val best = a.bestIp.value as String?
                    if (phase == ScanPhase.DONE) {
                        if (best != null) {
                            Text("🥇 Best $best", Modifier.testTag("best_ip"))
                            Button(onClick = { ScanActionHandler(a, 2).invoke(best) }, Modifier.testTag("apply_best")) { Text("Apply $best") }
                        } else {
                            Text("No working address found", Modifier.testTag("no_result"))
                        }
                        TextButton(onClick = { a.phase.value = ScanPhase.ISP_SELECT }) { Text("Back") }
                    }
                    LazyColumn(Modifier.weight(1f)) {
                        items(a.scanResults.toList()) { item ->
                            item as TypedItem
                            Text("${item.ip}  ${item.status}  Ping ${item.latency}ms  ↑ ${item.upload} KB/s  ↓ ${item.download} KB/s")
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Progress(done: Int, total: Int, extra: String) {
        Text("$done / $total  $extra", Modifier.testTag("scan_progress"))
        LinearProgressIndicator(progress = { if (total > 0) done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth())
    }

    @Composable
    private fun IspChoice(a: CfScanActivity) {
        var name by remember { mutableStateOf("") }
        Row {
            OutlinedTextField(value = name, onValueChange = { name = it }, modifier = Modifier.weight(1f).testTag("isp_name"), singleLine = true)
            Button(onClick = { if (name.isNotBlank()) ScanActionHandler(a, 0).invoke(name.trim()) }, Modifier.testTag("discover")) { Text("Discover") }
        }
        LazyColumn {
            items(a.ispOptions.toList()) { info ->
                info as IspInfo
                Row {
                    Text("${info.name} (${info.ranges.size})", Modifier.weight(1f).testTag("isp_${info.name}"))
                    TextButton(onClick = { ScanActionHandler(a, 1).invoke(info.name) }, modifier = Modifier.testTag("scan_${info.name}")) { Text("Scan") }
                    TextButton(onClick = { ScanActionHandler(a, 3).invoke(info.name) }, modifier = Modifier.testTag("delete_${info.name}")) { Text("Delete") }
                }
            }
        }
    }
}
