package app.core

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.ui.main.MainActivity
import com.belvetec.ang.ui.server.ServerActivity
import com.belvetec.ang.ui.server.ServerCustomConfigActivity
import com.belvetec.ang.ui.server.ServerGroupActivity
import com.belvetec.ang.ui.server.ServerHttpActivity
import com.belvetec.ang.ui.server.ServerHysteria2Activity
import com.belvetec.ang.ui.server.ServerProxyChainActivity
import com.belvetec.ang.ui.server.ServerShadowsocksActivity
import com.belvetec.ang.ui.server.ServerSocksActivity
import com.belvetec.ang.ui.server.ServerTrojanActivity
import com.belvetec.ang.ui.server.ServerVlessActivity
import com.belvetec.ang.ui.server.ServerVmessActivity
import com.belvetec.ang.ui.server.ServerWireguardActivity
import kotlinx.coroutines.launch

/**
 * Opens the server editors from the server list: a row's edit ([EditServer], read from the view
 * model's event channel) and the add menu, each through MainActivity's editor-result launcher
 * (ActivityResultHandler kind 1), whose result reloads the list.
 */
object ServerEditors {
    /** The editor for a profile type: custom config, proxy chain, policy group, else ServerActivity. */
    @JvmStatic
    fun editorFor(type: ConfigType): Class<*> = when (type) {
        ConfigType.CUSTOM -> ServerCustomConfigActivity::class.java
        ConfigType.PROXYCHAIN -> ServerProxyChainActivity::class.java
        ConfigType.POLICYGROUP -> ServerGroupActivity::class.java
        else -> ServerActivity::class.java
    }

    /** The intent editing the stored profile guid, or adding one of type createType when guid is null. */
    @JvmStatic
    fun intent(activity: MainActivity, guid: String?, createType: ConfigType?): Intent? {
        val type = if (guid != null) MmkvManager.getProfile(guid)?.configType ?: return null else createType!!
        val state = activity.viewModel.uiStateFlow.value
        val intent = Intent(activity, editorFor(type))
            .putExtra("isRunning", state.isRunning)
            .putExtra("subscriptionId", state.selectedGroupId)
        if (guid != null) intent.putExtra("guid", guid) else intent.putExtra("createConfigType", type.name)
        return intent
    }

    /** Deletes the edited profile (its raw config too) and closes the editor with a "deleted" result; a new one just closes. */
    @JvmStatic
    fun closeDeleted(activity: Activity, guid: String) {
        if (guid.isNotEmpty()) {
            MmkvManager.removeServer(guid)
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", "deleted")
                    .putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid),
            )
        }
        activity.finish()
    }

    /** MainActivity reads the view model's EditServer events while it lives. */
    @JvmStatic
    fun listen(activity: MainActivity) {
        activity.lifecycleScope.launch {
            for (event in activity.viewModel.eventChannel) {
                if (event is EditServer) {
                    intent(activity, event.guid, null)?.let { activity.filePickerLauncher.launch(it) }
                }
            }
        }
    }

    /** The protocol's own editor on BaseServerActivity, for the types that have one. */
    @JvmStatic
    fun protocolEditorFor(type: ConfigType): Class<*>? = when (type) {
        ConfigType.VMESS -> ServerVmessActivity::class.java
        ConfigType.VLESS -> ServerVlessActivity::class.java
        ConfigType.TROJAN -> ServerTrojanActivity::class.java
        ConfigType.SHADOWSOCKS -> ServerShadowsocksActivity::class.java
        ConfigType.SOCKS -> ServerSocksActivity::class.java
        ConfigType.HTTP -> ServerHttpActivity::class.java
        ConfigType.HYSTERIA2 -> ServerHysteria2Activity::class.java
        ConfigType.WIREGUARD -> ServerWireguardActivity::class.java
        else -> null
    }

    /** A row menu's item, titled as the protocol editor is, that opens it for the row's profile. */
    @Composable
    fun ProtocolEditorItem(guid: String, onClose: () -> Unit) {
        val activity = LocalContext.current as? MainActivity ?: return
        val type = MmkvManager.getProfile(guid)?.configType ?: return
        val editor = protocolEditorFor(type) ?: return
        DropdownMenuItem(text = { Text(type.toString()) }, modifier = Modifier.testTag("protocol_editor_$guid"), onClick = {
            onClose()
            activity.filePickerLauncher.launch(Intent(activity, editor).putExtra("guid", guid))
        })
    }

    /** The list's add menu: one item per profile type, each opening that type's editor for a new profile. */
    @Composable
    fun AddMenu() {
        val activity = LocalContext.current as? MainActivity ?: return
        var open by remember { mutableStateOf(false) }
        Box {
            TextButton(onClick = { open = true }, modifier = Modifier.testTag("add_server")) { Text("+") }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                for (type in ConfigType.entries) {
                    if (type == ConfigType.TUIC) continue
                    DropdownMenuItem(text = { Text(type.name) }, modifier = Modifier.testTag("add_${type.name}"), onClick = {
                        open = false
                        activity.filePickerLauncher.launch(intent(activity, null, type))
                    })
                }
            }
        }
    }
}

/** The servers a policy group picks: those of its subscription ("" for every server) whose remarks the filter (a regex) finds. */
object PolicyGroups {
    @JvmStatic
    fun members(subscriptionId: String, filter: String): List<String> {
        val guids = if (subscriptionId.isEmpty()) MmkvManager.getAllGuids() else MmkvManager.getServerIdsBySubscription(subscriptionId)
        val regex = runCatching { kotlin.text.Regex(filter) }.getOrNull()
        return guids.mapNotNull { MmkvManager.getProfile(it) }
            .filter { it.configType != ConfigType.POLICYGROUP && it.configType != ConfigType.PROXYCHAIN }
            .map { it.remarks }
            .filter { filter.isBlank() || regex?.containsMatchIn(it) == true }
    }
}
