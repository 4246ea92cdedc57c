package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.belvetec.ang.dto.GroupMapItem
import com.belvetec.ang.dto.TestServiceMessage
import com.belvetec.ang.dto.entities.ServersCache
import com.google.gson.Gson
import com.quietstorm.ng.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/*
 * The tasks that ServersViewModel.handleEvent and its loaders start, by stage.
 */

/** The groups the list shows: the default subscription when it holds servers, then each subscription. */
fun ServersViewModel.buildGroups(): ArrayList<GroupMapItem> {
    val groups = ArrayList<GroupMapItem>()
    if (MmkvManager.getServerIdsBySubscription(MmkvManager.DEFAULT_SUBSCRIPTION).isNotEmpty()) {
        groups.add(GroupMapItem(MmkvManager.DEFAULT_SUBSCRIPTION, application.getString(R.string.novapulse_sub_default_title)))
    }
    // A subscription stored under the default's id is that one group, not a second.
    for (cache in MmkvManager.getSubscriptionCaches()) {
        if (groups.none { it.id == cache.guid }) groups.add(GroupMapItem(cache.guid, cache.subscription.remarks))
    }
    return groups
}

/** Reads the groups again and keeps the chosen one, or the first when it is gone. */
fun ServersViewModel.refreshGroups(): String {
    val groups = buildGroups()
    val groupId = chooseSubscriptionId(groups)
    _uiState.update { it.copy(groups = groups, selectedGroupId = groupId, selectedGuid = MmkvManager.getSelectedServer()) }
    return groupId
}

/** Loads the chosen group (forceReload builds it afresh) and shows it through the search filter. */
suspend fun ServersViewModel.reloadTask(forceReload: Boolean) {
    setLoadingState(true, true)
    try {
        val groupId = refreshGroups()
        applyFilter(groupId, loadServersCached(groupId, forceReload))
    } finally {
        setLoadingState(false, true)
    }
}

/**
 * Stage 0 reads the groups, 1 imports the clipboard's links, 2 reloads the groups and refreshes
 * every group's list (SortTestResultsJob 0), 3 copies every listed server's link, 4 sorts by test
 * result (SortTestResultsJob 3), 5 removes duplicate servers, 6 removes servers with no address or port.
 */
suspend fun ServersViewModel.serversTask(stage: Int) {
    when (stage) {
        0 -> refreshGroups()
        1 -> {
            val text = withContext(Dispatchers.Main) { clipboard().primaryClip?.getItemAt(0)?.coerceToText(application)?.toString() }
            val count = ConfigUtils.importConfigs(text, uiStateFlow.value.selectedGroupId, true)
            showToast(if ((count.first as Int) > 0) R.string.toast_success else R.string.toast_failure)
            reloadServers(true)
        }
        2 -> {
            refreshGroups()
            coroutineScope { SortTestResultsJob(this@serversTask, 0).invoke(this) }
        }
        3 -> {
            val links = getServers().map { FileUtil.getShareUrl(it.guid) }.filter { it.isNotEmpty() }
            if (links.isEmpty()) {
                showErrorToast(R.string.toast_failure)
            } else {
                copyToClipboard(links.joinToString("\n"))
                showToast(R.string.toast_success)
            }
        }
        4 -> coroutineScope { SortTestResultsJob(this@serversTask, 3).invoke(this) }
        5 -> {
            val seen = HashSet<String>()
            var removed = 0
            for (guid in listedIds()) {
                val profile = MmkvManager.decodeServerConfig(guid) ?: continue
                // Two servers are duplicates when they differ only in their remarks.
                val key = Gson().toJson(profile.copy(remarks = "", addedTime = 0L))
                if (!seen.add(key) && guid != uiStateFlow.value.selectedGuid) {
                    MmkvManager.removeServer(guid)
                    removed++
                }
            }
            showToast(application.getString(R.string.title_del_duplicate_config_count, removed))
            reloadServers(true)
        }
        6 -> {
            var removed = 0
            for (guid in listedIds()) {
                val profile = MmkvManager.decodeServerConfig(guid)
                val invalid = profile == null || profile.server.isNullOrBlank() || (profile.serverPort?.toIntOrNull() ?: 0) !in 1..65535
                if (invalid && guid != uiStateFlow.value.selectedGuid) {
                    MmkvManager.removeServer(guid)
                    removed++
                }
            }
            showToast(application.getString(R.string.title_del_config_count, removed))
            reloadServers(true)
        }
    }
}

/**
 * Stage 15 filters the chosen group again after a new search, 17 removes the server key, 18 loads
 * the group key.
 */
suspend fun ServersViewModel.subscriptionTask(key: String = "", stage: Int) {
    when (stage) {
        15 -> {
            val groupId = uiStateFlow.value.selectedGroupId
            applyFilter(groupId, loadServersCached(groupId, false))
        }
        17 -> {
            MmkvManager.removeServer(key)
            reloadServers(true)
        }
        18 -> applyFilter(key, loadServersCached(key, false))
    }
}

/**
 * Stage 1 copies the link of server key; 2 updates the subscription of group key (every one when
 * key is empty) over the network: SuspendTaskLambda case 11.
 */
suspend fun ServersViewModel.searchTask(key: String, stage: Int) {
    when (stage) {
        1 -> {
            val link = FileUtil.getShareUrl(key)
            if (link.isEmpty()) {
                showErrorToast(R.string.toast_failure)
            } else {
                copyToClipboard(link)
                showToast(R.string.toast_success)
            }
        }
        2 -> SuspendTaskLambda(key, this, null, 11).invokeSuspend(Unit)
    }
}

/** Asks the test service to test the listed servers; its results come back through AppStore. */
suspend fun ServersViewModel.deleteTask(groupId: String, servers: List<ServersCache>, removeCached: Boolean) {
    repository.send(TestServiceMessage(7, groupId, servers.map { it.guid }, !removeCached))
}

/** Reloads the chosen group afresh. */
suspend fun ServersViewModel.reloadServers(forceReload: Boolean) = reloadTask(forceReload)

private fun ServersViewModel.listedIds(): List<String> {
    val groupId = uiStateFlow.value.selectedGroupId
    return if (groupId.isEmpty()) MmkvManager.getAllServerIds() else MmkvManager.getServerIdsBySubscription(groupId)
}

private fun ServersViewModel.clipboard(): ClipboardManager =
    application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

private suspend fun ServersViewModel.copyToClipboard(text: String) = withContext(Dispatchers.Main) {
    clipboard().setPrimaryClip(ClipData.newPlainText("config", text))
}
