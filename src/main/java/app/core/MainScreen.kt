package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belvetec.ang.dto.entities.ServersCache
import com.quietstorm.ng.R

/**
 * MainActivity's screen: the list menu and search, one tab per subscription group, and the chosen
 * group's servers, the selected one marked. onConnect starts the connection; onShare shares a
 * server's link.
 */
object MainScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(viewModel: ServersViewModel, onConnect: ValueConsumer, onShare: ValueConsumer, composer: Composer, changed: Int) =
        (@Composable { Screen(viewModel, onConnect, onShare) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    @Composable
    fun Screen(viewModel: ServersViewModel, onConnect: ValueConsumer, onShare: ValueConsumer) {
        val state by viewModel.uiStateFlow.collectAsState()
        val servers by viewModel.getFlowFor(state.selectedGroupId).collectAsState()
        var query by remember { mutableStateOf(viewModel.searchQuery) }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it; viewModel.handleEvent(QueryAction(it)) },
                    modifier = Modifier.weight(1f).padding(8.dp).testTag("search"),
                    singleLine = true,
                )
                ListMenu(viewModel)
            }
            val groups = state.groups
            if (groups.isNotEmpty()) {
                val index = groups.indexOfFirst { it.id == state.selectedGroupId }.coerceAtLeast(0)
                PrimaryScrollableTabRow(selectedTabIndex = index) {
                    groups.forEachIndexed { i, group ->
                        Tab(
                            selected = i == index,
                            onClick = { viewModel.handleEvent(SearchAction(group.id)) },
                            text = { Text("${group.remarks} (${if (i == index) servers.size else "…"})") },
                            modifier = Modifier.testTag("group_${group.id}"),
                        )
                    }
                }
            }
            LazyColumn(Modifier.weight(1f)) {
                items(servers, key = { it.guid }) { server ->
                    ServerRow(viewModel, server, server.guid == state.selectedGuid, state.confirmRemove, onShare)
                }
            }
            TextButton(onClick = { onConnect.invoke(state.selectedGuid) }, modifier = Modifier.fillMaxWidth().testTag("connect")) {
                Text(stringResource(R.string.action_connect))
            }
        }
        state.shareQRCodeBitmap?.let { bitmap ->
            AlertDialog(
                onDismissRequest = { viewModel.handleEvent(DismissQRCode) },
                confirmButton = { TextButton(onClick = { viewModel.handleEvent(DismissQRCode) }) { Text(stringResource(android.R.string.ok)) } },
                text = { Image(bitmap.asImageBitmap(), contentDescription = null) },
            )
        }
    }

    /** The list's menu: import, export, reload, sort, and the two clean-ups. */
    @Composable
    fun ListMenu(viewModel: ServersViewModel) {
        var open by remember { mutableStateOf(false) }
        Box {
            TextButton(onClick = { open = true }, modifier = Modifier.testTag("list_menu")) { Text("⋮") }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                for ((label, event) in listOf(
                    R.string.menu_import_clipboard to ImportServers,
                    R.string.menu_export_all to ExportAllServers,
                    R.string.menu_reload to ReloadServers,
                    R.string.title_sort_by_test_results to SortServers,
                    R.string.title_del_duplicate_config to RemoveDuplicateServers,
                    R.string.title_del_invalid_config to RemoveInvalidServers,
                )) {
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { open = false; viewModel.handleEvent(event) })
                }
            }
        }
    }

    /** One server: remarks, address, kind and last delay; a click selects it, its menu acts on it. */
    @Composable
    fun ServerRow(viewModel: ServersViewModel, server: ServersCache, selected: Boolean, confirmRemove: Boolean, onShare: ValueConsumer) {
        var open by remember { mutableStateOf(false) }
        var confirming by remember { mutableStateOf(false) }
        val profile = server.profile
        Row(
            Modifier.fillMaxWidth().clickable { viewModel.handleEvent(SelectAction(server.guid)) }.padding(8.dp).testTag("server_${server.guid}"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(if (selected) "●" else "○", color = MaterialTheme.colorScheme.primary, modifier = Modifier.width(16.dp).testTag(if (selected) "selected" else "unselected"))
            Column(Modifier.weight(1f)) {
                Text(profile.remarks, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                Text("${profile.configType.name}  ${profile.server.orEmpty()}:${profile.serverPort.orEmpty()}", style = MaterialTheme.typography.bodySmall)
            }
            if (server.testDelayMillis != 0L) {
                Text(if (server.testDelayMillis > 0) "${server.testDelayMillis}ms" else "-1", style = MaterialTheme.typography.bodySmall)
            }
            Box {
                TextButton(onClick = { open = true }, modifier = Modifier.testTag("menu_${server.guid}")) { Text("⋮") }
                DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.menu_share_qr)) }, onClick = { open = false; viewModel.handleEvent(ShareAction(server.guid)) })
                    DropdownMenuItem(text = { Text(stringResource(R.string.menu_copy_link)) }, onClick = { open = false; viewModel.handleEvent(ExportAction(server.guid)) })
                    DropdownMenuItem(text = { Text(stringResource(R.string.title_configuration_share)) }, onClick = { open = false; onShare.invoke(server.guid) })
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.action_delete)) },
                        onClick = {
                            open = false
                            // With the confirm setting on, removal waits for the dialog's OK.
                            if (confirmRemove) confirming = true else viewModel.handleEvent(RemoveAction(server.guid))
                        },
                        modifier = Modifier.testTag("remove_${server.guid}"),
                    )
                }
            }
        }
        if (confirming) {
            AlertDialog(
                onDismissRequest = { confirming = false },
                confirmButton = {
                    TextButton(onClick = { confirming = false; viewModel.handleEvent(RemoveAction(server.guid)) }, modifier = Modifier.testTag("confirm_remove")) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = { TextButton(onClick = { confirming = false }) { Text(stringResource(android.R.string.cancel)) } },
                text = { Text(stringResource(R.string.del_config_confirm)) },
            )
        }
    }
}
