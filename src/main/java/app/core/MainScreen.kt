/*
 * Draws the server list screen from the ServersViewModel's collected UI state and turns user
 * actions into viewModel.handleEvent calls, or into onConnect and onShare for connecting and
 * sharing. A top row holds the search field, the list menu and the add menu; the group pager with
 * its server rows fills the height below it, then comes the connect button, with a QR dialog shown
 * over everything while the state carries a bitmap. The pager's settled page is fed back as a
 * SearchAction carrying that group's id, so swiping changes the selected group. Two remembered
 * holders, menuFor and shareFor, are handed to SelectableItemList and read back here to open a
 * ServerMenu or to call onShare.
 */
package app.core

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvetec.ang.ui.CfScanActivity
import com.quietstorm.ng.R
import com.belvetec.ang.ui.userasset.UserAssetActivity

/**
 * MainActivity's screen: the list menu and search, then the first commit's SelectableItemList (one
 * tab per subscription group over a pager of the groups, each page the group's servers in the app's
 * own list, UiHelpers.serverListContent), the selected one marked.
 * onConnect starts the connection; onShare shares a server's link.
 */
object MainScreen {
    /**
     * Java entry point that casts a composable lambda wrapping Screen to its (Composer, Int) form.
     * It calls that lambda at once with the caller's composer and changed bits, so Screen is
     * emitted into the caller's composition.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(viewModel: ServersViewModel, onConnect: ValueConsumer, onShare: ValueConsumer, composer: Composer, changed: Int) =
        (@Composable { Screen(viewModel, onConnect, onShare) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    @Composable
    fun Screen(viewModel: ServersViewModel, onConnect: ValueConsumer, onShare: ValueConsumer) {
        val state by viewModel.uiStateFlow.collectAsState()
        val servers by viewModel.getFlowFor(state.selectedGroupId).collectAsState()
        // Seeded once from viewModel.searchQuery, since remember has no key. After that the field
        // owns the text: each edit is pushed out as a QueryAction, and searchQuery is never read
        // back.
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
                ServerEditors.AddMenu()
            }
            // The first commit's body (SelectableItemList): the group selector above a pager of
            // the groups, each page the group's servers in the app's own rows
            // (UiHelpers.serverListContent). The settled page is the chosen group. A row's click
            // selects, its first button shares, the others open the row's menu, its test edits.
            val groups = state.groups
            // The pager's page-count lambda and the settled-page collector are each created only
            // once. Reading groups through this updated state lets them see the latest list rather
            // than the one captured at first composition.
            val currentGroups by rememberUpdatedState(groups)
            val scope = rememberCoroutineScope()
            val pagerScope = remember(scope) { object : or0, CoroutineScope by scope {} }
            // Starts on the selected group's page: with groups A, B and C and C selected, the
            // pager starts at 2. An id that isn't among the groups makes indexOfFirst return -1,
            // which is coerced to page 0. The count lambda reads currentGroups.size each time it
            // is called, so adding or removing groups changes the page count without rebuilding
            // the pager.
            val pager = remember { qw0(groups.indexOfFirst { it.id == state.selectedGroupId }.coerceAtLeast(0)) { currentGroups.size } }
            LaunchedEffect(pager) {
                // snapshotFlow emits each time settledPage changes. getOrNull skips a page that
                // lies past a list that has shrunk. The id check means settling on the group that
                // is already selected sends no event, so a selection made elsewhere doesn't come
                // back as another SearchAction.
                snapshotFlow { pager.settledPage }.collect { page ->
                    currentGroups.getOrNull(page)?.let { if (it.id != viewModel.uiStateFlow.value.selectedGroupId) viewModel.handleEvent(SearchAction(it.id)) }
                }
            }
            // Holds the guid of the row whose menu is open, or null while no menu is open; the
            // ServerMenu below clears it through onClose.
            val menuFor = remember { m02.F(null) as oy2<Any?> }
            val shareFor = remember { m02.F(null) as oy2<Any?> }
            // Keyed on the held value: once a guid lands in shareFor, onShare runs once and the
            // holder is reset to null. Sharing the same row again therefore changes the key, and
            // the effect fires again.
            LaunchedEffect(shareFor.value) { shareFor.value?.let { onShare.invoke(it); shareFor.value = null } }
            // The edge scan's applied address is stored by the scan; the list reloads to show it.
            val context = LocalContext.current
            // Only a RESULT_OK result that carries applied_ip triggers ReloadServers; a cancelled
            // scan, or one without an address, leaves the list as it is.
            val scanLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data?.getStringExtra("applied_ip") != null) viewModel.handleEvent(ReloadServers)
            }
            val listStates = remember { oi4<Any?, Any?>() }
            val gridStates = remember { oi4<Any?, Any?>() }
            // weight(1f) gives the list all the height left between the top row and the connect
            // button. The ServerMenu sits in the same Box, so it is anchored over the list.
            Box(Modifier.weight(1f)) {
                // Builds the list body and invokes it at once with NoPadding, the current composer
                // and zero changed bits. The two click handlers get the row key untyped and cast
                // it to String before sending SelectAction or EditServer.
                SelectableItemList(
                    groups, pager, viewModel, pagerScope, query, false, false, gridStates, listStates,
                    hp1 { guid -> viewModel.handleEvent(SelectAction(guid as String)) }, hp1 { guid -> viewModel.handleEvent(EditServer(guid as String)) },
                    menuFor, shareFor,
                ).invoke(NoPadding, Composer.of(currentComposer), 0)
                (menuFor.value as String?)?.let { guid -> ServerMenu(viewModel, guid, state.confirmRemove, onShare, onScan = { scanLauncher.launch(Intent(context, CfScanActivity::class.java).putExtra("guid", it)) }) { menuFor.value = null } }
            }
            // state.selectedGuid is read when the button is clicked, so onConnect gets the
            // selection as it stands at that moment.
            TextButton(onClick = { onConnect.invoke(state.selectedGuid) }, modifier = Modifier.fillMaxWidth().testTag("connect")) {
                Text(stringResource(R.string.action_connect))
            }
        }
        // The dialog stays up while the state holds a QR bitmap. Both an outside dismissal and OK
        // send DismissQRCode, and the dialog goes away only once the state no longer carries a
        // bitmap.
        state.shareQRCodeBitmap?.let { bitmap ->
            AlertDialog(
                onDismissRequest = { viewModel.handleEvent(DismissQRCode) },
                confirmButton = { TextButton(onClick = { viewModel.handleEvent(DismissQRCode) }) { Text(stringResource(android.R.string.ok)) } },
                text = { Image(bitmap.asImageBitmap(), contentDescription = null) },
            )
        }
    }

    /**
     * The list's menu: import, export, reload, test all, sort, the two clean-ups, the subscription
     * editor (new, or the chosen group's), the subscription update and the QR scanner.
     */
    @Composable
    fun ListMenu(viewModel: ServersViewModel) {
        // Every item sets open back to false before it acts, so the dropdown closes whether the
        // item opens a screen or only sends an event.
        var open by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // The app picker edits the per-app set: it opens on the stored set and its selection is stored.
        val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringArrayListExtra("selected_packages")?.let { MmkvManager.settings().encode(ProxyViewModel.KEY_PER_APP_SET, it.joinToString("\n")) }
        }
        Box {
            TextButton(onClick = { open = true }, modifier = Modifier.testTag("list_menu")) { Text("⋮") }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                // Each label resource is paired with the event its item passes to
                // ServerListOpen.open, together with the context and view model. The order of this
                // list is the order of the menu.
                for ((label, event) in listOf(
                    R.string.menu_import_clipboard to ImportServers,
                    R.string.menu_export_all to ExportAllServers,
                    R.string.menu_reload to ReloadServers,
                    R.string.title_real_ping_all_server to DeleteServers,
                    R.string.title_sort_by_test_results to SortServers,
                    R.string.title_del_duplicate_config to RemoveDuplicateServers,
                    R.string.title_del_invalid_config to RemoveInvalidServers,
                    R.string.title_sub_setting to OpenSubscriptions,
                    R.string.title_sub_update to UpdateSubscription,
                    R.string.novapulse_add_config_scan_qr_btn to OpenImport,
                    R.string.routing_settings_title to OpenRouting,
                )) {
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { open = false; ServerListOpen.open(context, viewModel, event) })
                }
                // The chosen group's own subscription, in the subscription editor.
                val groupId = viewModel.uiStateFlow.value.selectedGroupId
                // The group id is read straight from uiStateFlow.value, not from the collected
                // state. This item appears only when MmkvManager finds a subscription for that id,
                // and its click passes the id on.
                MmkvManager.getSubscription(groupId)?.let { sub ->
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.title_sub_setting) + ": " + sub.remarks) },
                        onClick = { open = false; ServerListOpen.open(context, viewModel, OpenSubscriptions, groupId) },
                    )
                }
                DropdownMenuItem(text = { Text(stringResource(R.string.title_configuration_backup)) }, onClick = {
                    open = false
                    context.startActivity(android.content.Intent(context, com.belvetec.ang.ui.backup.BackupActivity::class.java))
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.update_check_for_update)) }, onClick = {
                    open = false
                    context.startActivity(android.content.Intent(context, com.belvetec.ang.ui.checkupdate.CheckUpdateActivity::class.java))
                })
                // Unlike backup, update check, user assets and per-app proxy, which start their
                // activities directly, the logs item goes through the view model as OpenLogs.
                DropdownMenuItem(text = { Text(stringResource(R.string.title_logcat)) }, onClick = { open = false; viewModel.handleEvent(OpenLogs) })
                DropdownMenuItem(text = { Text(stringResource(R.string.title_user_asset_setting)) }, onClick = {
                    open = false; context.startActivity(Intent(context, UserAssetActivity::class.java))
                })
                // Gives the picker the stored package list under the same selected_packages key
                // that its result is read from. The list is wrapped in an ArrayList, as
                // putStringArrayListExtra requires.
                DropdownMenuItem(text = { Text(stringResource(R.string.per_app_proxy_settings)) }, onClick = {
                    open = false; pickerLauncher.launch(Intent(context, com.belvetec.ang.ui.apppicker.AppPickerActivity::class.java)
                        .putStringArrayListExtra("selected_packages", ArrayList(ProxyViewModel.storedPackages())))
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.title_pref_per_app_proxy)) }, onClick = {
                    open = false; context.startActivity(Intent(context, com.belvetec.ang.ui.perappproxy.PerAppProxyActivity::class.java))
                })
            }
        }
    }

    /** A server's menu (the row's first button): share as QR, copy the link, share, remove. */
    @Composable
    fun ServerMenu(viewModel: ServersViewModel, guid: String, confirmRemove: Boolean, onShare: ValueConsumer, onScan: (String) -> Unit = {}, onClose: () -> Unit) {
        // While confirming is set, the dropdown collapses and the dialog below is shown in its
        // place. In Screen, onClose clears menuFor, which removes ServerMenu from the composition
        // and discards this flag with it.
        var confirming by remember { mutableStateOf(false) }
        DropdownMenu(expanded = !confirming, onDismissRequest = onClose) {
            // Each item calls onClose before its own action, so the menu is gone before whatever
            // the action brings up appears.
            DropdownMenuItem(text = { Text(stringResource(R.string.menu_share_qr)) }, onClick = { onClose(); viewModel.handleEvent(ShareAction(guid)) })
            DropdownMenuItem(text = { Text(stringResource(R.string.menu_copy_link)) }, onClick = { onClose(); viewModel.handleEvent(ExportAction(guid)) })
            DropdownMenuItem(text = { Text(stringResource(R.string.title_configuration_share)) }, onClick = { onClose(); onShare.invoke(guid) })
            ServerEditors.ProtocolEditorItem(guid, onClose)
            // The test tags carry the guid, so a test can reach a given row's scan and remove
            // items.
            DropdownMenuItem(text = { Text(stringResource(R.string.title_cf_scan)) }, onClick = { onClose(); onScan(guid) }, modifier = Modifier.testTag("cf_scan_$guid"))
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_delete)) },
                onClick = {
                    // With the confirm setting on, removal waits for the dialog's OK.
                    if (confirmRemove) confirming = true else { onClose(); viewModel.handleEvent(RemoveAction(guid)) }
                },
                modifier = Modifier.testTag("remove_$guid"),
            )
        }
        // OK removes the server and closes the menu; Cancel and dismissal only call onClose and
        // leave the server in place.
        if (confirming) {
            AlertDialog(
                onDismissRequest = onClose,
                confirmButton = {
                    TextButton(onClick = { onClose(); viewModel.handleEvent(RemoveAction(guid)) }, modifier = Modifier.testTag("confirm_remove")) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = { TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) } },
                text = { Text(stringResource(R.string.del_config_confirm)) },
            )
        }
    }
}

/** No padding around the servers body (SelectableItemList takes its scaffold's content padding). */
private object NoPadding : ya3, androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(0.dp)
