/*
 * Keeps the server list screen's state in one StateFlow and changes it in response to events
 * passed to handleEvent, which either updates that state directly, launches coroutines on the IO
 * or default dispatchers, or starts activities. Server lists are built from MmkvManager storage
 * and cached per group id in serversCache. They are published per group through the flows in
 * flowsByKey, and applyFilter narrows them by the current search query. Each long-running job is
 * kept in a field and cancelled before it is replaced. onCleared cancels all of them, then resets
 * state and closes the repository.
 */
package app.core

import android.app.Application
import android.graphics.Bitmap
import android.content.Intent
import com.belvetec.ang.ui.routing.RoutingSettingActivity
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.quietstorm.ng.R
import com.belvetec.ang.dto.GroupMapItem
import com.belvetec.ang.dto.entities.ServersCache
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalCoroutinesApi::class)
class ServersViewModel(
    application: Application,
    val repository: AppStore
) : BaseViewModel(application) {

    companion object {
        @JvmStatic
        fun getAdjacentIds(centerIndex: Int, groups: List<GroupMapItem>): List<String> {
            if (groups.isEmpty()) return emptyList()
            val ids = ArrayList<String>(groups.size - 1)
            for (offset in 1..<groups.size) {
                val beforeIndex = centerIndex + offset
                val afterIndex = centerIndex - offset
                if (beforeIndex in groups.indices) ids.add(groups[beforeIndex].id)
                if (afterIndex in groups.indices) ids.add(groups[afterIndex].id)
            }
            return ids
        }
    }

    val ioDispatcher = Dispatchers.IO
    val defaultDispatcher = Dispatchers.Default
    /**
     * A single-lane view of the IO pool, so coroutines launched on it run one at a time among
     * themselves.
     */
    val limitedIoDispatcher = ioDispatcher.limitedParallelism(1)

    /**
     * The saved group id and selected server are read from storage when the view model is created;
     * an absent group id becomes "".
     */
    val _uiState: MutableStateFlow<MainUiState> = MutableStateFlow(MainUiState(
        groups = emptyList(),
        selectedGroupId = MmkvManager.settingsStorage().decodeString("cache_subscription_id", "") ?: "",
        selectedGuid = MmkvManager.getSelectedServer(),
        isRunning = false,
        isTesting = false,
        status = NoFilterState,
        locateTarget = null,
        serverConfirmRemove = MmkvManager.settingsStorage().decodeBool("pref_confirm_remove", false),
        serverDoubleColumnDisplay = MmkvManager.settingsStorage().decodeBool("pref_double_column_display", false),
        shareQRCodeBitmap = null,
        isScanning = false,
        scanDone = 0,
        scanTotal = 0,
        results = null
    ))
    val uiStateFlow: StateFlow<MainUiState> = _uiState.asStateFlow()

    /**
     * Guards serversCache, which is a plain map written from IO coroutines.
     */
    val cacheMutex = Mutex()
    val serversCache: MutableMap<String, List<ServersCache>> = mutableMapOf()
    /**
     * One flow per group id, with "" standing for all servers. It is created on first request by
     * getFlowFor.
     */
    val flowsByKey = ConcurrentHashMap<String, MutableStateFlow<List<ServersCache>>>()
    /**
     * Per-group locks, so two builds of the same group never run at once.
     */
    val mutexes = ConcurrentHashMap<String, Mutex>()
    val extraCache = LinkedHashMap<Any, Any>()

    var loadJob: Job? = null
    var reloadJob: Job? = null
    var subscriptionJob: Job? = null
    var refreshJob: Job? = null
    var filterJob: Job? = null

    val eventChannel: EventChannel = EventChannel()

    @Volatile
    var previousSubscriptionId: String? = null
    @Volatile
    var searchQuery: String = ""

    /**
     * Starts the startup task and the service-event watcher, then an initial load that is not
     * forced.
     */
    init {
        viewModelScope.launch {
            serversTask(stage = 0)
        }
        viewModelScope.launch { watchServiceEvents() }
        loadServers(false)
    }

    /**
     * Stores groupId as the selected server and mirrors it into selectedGuid; the selected group
     * id is not changed.
     */
    fun setSubscriptionId(groupId: String) {
        MmkvManager.setSelectedServer(groupId)
        _uiState.update {
            it.copy(selectedGuid = groupId)
        }
    }

    /**
     * Jobs are cancelled before resetState and repository.close so that no running task writes
     * state after teardown.
     */
    override fun onCleared() {
        loadJob?.cancel()
        reloadJob?.cancel()
        subscriptionJob?.cancel()
        refreshJob?.cancel()
        filterJob?.cancel()

        resetState()
        repository.close()
    }

    /**
     * Builds cache entries in id order and skips ids whose config cannot be decoded. A server with
     * no test result gets a delay of 0. The check before each id lets a cancelled caller stop
     * mid-list with a CancellationException.
     */
    suspend fun buildServersCache(allIds: ArrayList<String>): ArrayList<ServersCache> {
        val filtered = ArrayList<ServersCache>()
        for (guid in allIds) {
            currentCoroutineContext().ensureActive()

            val profile = MmkvManager.decodeServerConfig(guid) ?: continue
            val testResult = MmkvManager.decodeServerAffiliationInfo(guid)

            filtered.add(
                ServersCache(
                    guid,
                    profile.copy(),
                    testResult?.testDelayMillis ?: 0L
                )
            )
        }
        return filtered
    }

    /**
     * Cancels running tests and clears isTesting. The status goes to LoadingState while running
     * and to NoFilterState otherwise.
     */
    fun resetState() {
        repository.cancelTests()
        previousSubscriptionId = null
        _uiState.update {
            it.copy(
                isTesting = false,
                status = if (it.isRunning) {
                    LoadingState
                } else {
                    NoFilterState
                }
            )
        }
    }

    /**
     * Returns the published list for the selected group, which may be filtered by the search
     * query. If nothing was published yet, it returns an empty list.
     */
    fun getServers(): List<ServersCache> {
        return getFlowFor(uiStateFlow.value.selectedGroupId).value
    }

    /**
     * An empty groupId means every server; otherwise only that subscription's servers are used.
     * The per-group mutex serializes callers for the same group, while different groups build in
     * parallel.
     */
    suspend fun loadServersCached(groupId: String, forceLoad: Boolean = false): List<ServersCache> {
        val mutex = mutexes.computeIfAbsent(groupId) { Mutex() }
        return mutex.withLock {
            val key: String = groupId
            // The cached list is read here, but a fresh list is always built below
            if (!forceLoad) {
                cacheMutex.withLock {
                    serversCache[key]
                }
            }
            val allIds = if (key.isEmpty()) {
                MmkvManager.getAllServerIds()
            } else {
                MmkvManager.getServerIdsBySubscription(key)
            }
            val serversCache = buildServersCache(allIds)
            // A call cancelled during the build stops here, so it never overwrites the cache.
            currentCoroutineContext().ensureActive()

            cacheMutex.withLock {
                this.serversCache[key] = serversCache
            }
            serversCache
        }
    }
    /**
     * computeIfAbsent on the ConcurrentHashMap makes concurrent callers get the same flow for a
     * key.
     */
    fun getFlowFor(key: String): MutableStateFlow<List<ServersCache>> {
        return flowsByKey.computeIfAbsent(key) { MutableStateFlow(emptyList()) }
    }
    fun handleEvent(event: ServersEvent) {
        when (event) {
            SyncServers -> {
                // Sync tasks go through the single-lane dispatcher, so repeated syncs queue up
                // rather than overlap.
                viewModelScope.launch(limitedIoDispatcher) { serversTask(stage = 2) }
            }
            ReloadServers -> {
                loadServers(true)
            }
            DeleteServersAndCache -> {
                deleteCurrentServers(true)
            }
            DeleteServers -> {
                deleteCurrentServers(false)
            }
            ResetState -> {
                resetState()
            }
            ExportAllServers -> {
                runAction { serversTask(stage = 3) }
            }
            SortServers -> {
                runAction { serversTask(stage = 4) }
            }
            RemoveDuplicateServers -> {
                runAction { serversTask(stage = 5) }
            }
            RemoveInvalidServers -> {
                runAction { serversTask(stage = 6) }
            }
            UpdateSubscription -> {
                val groupId = uiStateFlow.value.selectedGroupId
                runAction { searchTask(groupId, stage = 2) }
            }
            StartScan -> {
                val guid = uiStateFlow.value.selectedGuid
                // Without a selected server no scan is started. Otherwise the progress counters
                // and earlier results are reset before the scan begins.
                if (guid == null) {
                    showErrorToast(R.string.toast_failure)
                } else {
                    _uiState.update {
                        it.copy(
                            isScanning = true,
                            scanDone = 0,
                            scanTotal = 30,
                            results = null
                        )
                    }
                    CloudflareScanner.startScanAsync(application, guid, ScanResultObserver(this, guid))
                }
            }
            CancelScan -> {
                CloudflareScanner.cancelScan()
                _uiState.update { it.copy(isScanning = false) }
            }
            DismissQRCode -> {
                _uiState.update { it.copy(shareQRCodeBitmap = null) }
            }
            ImportServers -> {
                runAction { serversTask(stage = 1) }
            }
            is SearchAction -> {
                val groupId = event.groupId
                val groups = _uiState.value.groups
                // Ids that are not among the known groups are ignored. The choice is saved only
                // when it changes, and the previous subscription job is cancelled so only the
                // latest one runs.
                if (groups != null && groups.any { it.id == groupId }) {
                    getFlowFor(groupId)
                    if (uiStateFlow.value.selectedGroupId != groupId) {
                        MmkvManager.settingsStorage().encode("cache_subscription_id", groupId)
                        _uiState.update {
                            it.copy(selectedGroupId = groupId)
                        }
                    }
                    subscriptionJob?.cancel()
                    subscriptionJob = viewModelScope.launch(ioDispatcher) {
                        subscriptionTask(groupId, stage = 18)
                    }
                }
            }
            is SelectAction -> {
                val groupId = event.groupId
                setSubscriptionId(groupId)
            }
            is RemoveAction -> {
                val guid = event.guid
                // The currently selected server cannot be removed; return leaves handleEvent
                // without launching anything.
                if (guid == uiStateFlow.value.selectedGuid) {
                    showToast(R.string.toast_action_not_allowed)
                    return
                }
                viewModelScope.launch(ioDispatcher) {
                    subscriptionTask(guid, stage = 17)
                }
            }
            is QueryAction -> {
                val q = event.query
                // A repeated query does nothing. A new one cancels the pending filter job before
                // starting another.
                if (q != searchQuery) {
                    searchQuery = q
                    filterJob?.cancel()
                    filterJob = viewModelScope.launch(defaultDispatcher) {
                        subscriptionTask(stage = 15)
                    }
                }
            }
            is ExportAction -> {
                val key = event.guid
                runAction { searchTask(key, stage = 1) }
            }
            is LocateAction -> {
                val target = event.target
                _uiState.update {
                    // Only clears locateTarget when it equals the event's target; any other target
                    // leaves the state unchanged.
                    if (it.locateTarget == target) {
                        it.copy(locateTarget = null)
                    } else it
                }
            }
            is ShareAction -> {
                val text = event.config
                // bitmap stays null when the share URL is empty or building the code throws. The
                // state is always updated, so an earlier QR code is replaced either way.
                var bitmap: Bitmap? = null
                try {
                    val result = FileUtil.getShareUrl(text)
                    if (!TextUtils.isEmpty(result)) {
                        bitmap = QrCodeHelper.createQRCode(result)
                    }
                } catch (e: Exception) {
                    AppLogger.shared.log(6, "com.example.app", "Failed to share config as QR code", e)
                }
                _uiState.update { it.copy(shareQRCodeBitmap = bitmap) }
            }
            OpenSettings -> {
            }
            OpenSubscriptions -> {
            }
            OpenAbout -> {
            }
            OpenImport -> {
            }
            OpenLogs -> {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                application.startActivity(
                    android.content.Intent(application, com.belvetec.ang.ui.logcat.LogcatActivity::class.java)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            OpenRouting -> {
                application.startActivity(Intent(application, RoutingSettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            OpenMenu -> {
            }
            is EditServer -> {
                // Edit requests are handed on through eventChannel; trySend does not suspend.
                eventChannel.trySend(event)
            }
            is ShowServerInfo -> {
            }
            is CopyServer -> {
            }
            is OpenServer -> {
            }
        }
    }
    fun resetSubscriptionId() {
        _uiState.update {
            it.copy(selectedGuid = MmkvManager.getSelectedServer())
        }
    }
    fun getTotalTestDelay(): Int {
        // With a group selected or a search active, this sums the delays of the listed servers, so
        // delays of 120 and 80 give 200. Otherwise it reads the value stored under "".
        return if (uiStateFlow.value.selectedGroupId.isNotEmpty() || !searchQuery.isBlank()) {
            getServers().sumOf { MmkvManager.getTestDelay(it.guid) }
        } else {
            MmkvManager.getTestDelay("")
        }
    }

    /**
     * Keeps the old group if it is still listed, else takes the first group, or "" when there are
     * none. With old "b" and groups [a, c] the result is "a". Storage is written only on a change,
     * and the UI state is left to the caller.
     */
    fun chooseSubscriptionId(groups: ArrayList<GroupMapItem>): String {
        val old = uiStateFlow.value.selectedGroupId

        val candidate = when {
            groups.isEmpty() -> ""
            groups.any { it.id == old } -> old
            else -> groups.first().id
        }

        if (candidate != old) {
            MmkvManager.settingsStorage().encode("cache_subscription_id", candidate)
        }
        return candidate
    }
    /**
     * Cancelling the load, reload and subscription jobs first leaves at most one reload running.
     * The new job is returned and also kept in loadJob.
     */
    fun loadServers(forceReload: Boolean = false): Job {
        loadJob?.cancel()
        reloadJob?.cancel()
        subscriptionJob?.cancel()
        return viewModelScope.launch(ioDispatcher) {
            reloadTask(forceReload)
        }.also {
            loadJob = it
        }
    }
    fun removeServerFiles() {
        // An empty selection means the files of every subscription are removed.
        val ids = if (uiStateFlow.value.selectedGroupId.isEmpty()) {
            MmkvManager.getSubscriptionIds()
        } else {
            listOf(uiStateFlow.value.selectedGroupId)
        }
        ids.forEach { key ->
            FileUtil.removeFiles(key)
        }
    }


    /**
     * Works on the currently published list, so an active search limits which servers are
     * affected. Test results are cleared even when that list is empty, in which case only
     * isTesting is reset.
     */
    fun deleteCurrentServers(removeCached: Boolean) {
        repository.cancelTests()
        val groupId = uiStateFlow.value.selectedGroupId
        val servers = getServers()
        val ids = servers.map { it.guid }
        val empty = ids.isEmpty()

        MmkvManager.clearTestResults(ids)

        if (empty) {
            _uiState.update {
                it.copy(isTesting = false)
            }
            return
        }

        // The group and testing status are recorded before the delete task is launched, so the UI
        // shows TestingState while it runs.
        previousSubscriptionId = groupId
        _uiState.update {
            it.copy(
                isTesting = true,
                status = TestingState
            )
        }

        viewModelScope.launch(ioDispatcher) {
            deleteTask(groupId, servers, removeCached)
        }
    }

    /**
     * The keyword is used as a regular expression, case-insensitive including Unicode letters. An
     * empty keyword or invalid pattern publishes the data unfiltered.
     */
    fun applyFilter(groupId: String, data: List<ServersCache>) {
        val flow = getFlowFor(groupId)
        val keyword = searchQuery.trim()
        if (keyword.isEmpty()) {
            flow.value = data
            return
        }
        val pattern = try {
            Pattern.compile(
                keyword,
                Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            )
        } catch (e: PatternSyntaxException) {
            flow.value = data
            return
        }
        // find() matches anywhere in a field, so "de" keeps a server whose remarks are
        // "Frankfurt-DE". A hit in any one of the four fields keeps it.
        flow.value = data.filter { server ->
            val profile = server.profile
            pattern.matcher(profile.remarks).find() ||
                pattern.matcher(profile.description.orEmpty()).find() ||
                pattern.matcher(profile.server.orEmpty()).find() ||
                pattern.matcher(profile.configType.name).find()
        }
    }
    /** A drag in group groupId's list: the server at from goes to to, on screen at once and in storage. */
    fun moveServer(groupId: String, from: Int, to: Int) {
        val flow = getFlowFor(groupId)
        val list = flow.value.toMutableList()
        // Indices outside the list make the call a no-op.
        if (from !in list.indices || to !in list.indices) return
        // The target guid is read before the list changes. For [A, B, C] moving 0 to 2 the target
        // is C: removing A gives [B, C], and inserting at 2 gives [B, C, A]. Storage is then told
        // to move A relative to C.
        val target = list[to].guid
        val moved = list.removeAt(from)
        list.add(to, moved)
        flow.value = list
        MmkvManager.moveServer(groupId, moved.guid, target)
    }

    /** Orders the selected group's servers (all servers for "") by their test delay. */
    fun sortServersByTestResults() {
        MmkvManager.sortByTestDelay(uiStateFlow.value.selectedGroupId)
    }

    /**
     * isRunning is always written, whichever branch picks the status.
     */
    fun setLoadingState(isRunning: Boolean, preserveTestingStatus: Boolean) {
        _uiState.update { current ->
            current.copy(
                isRunning = isRunning,
                status = when {
                    // While a test is running and preserveTestingStatus is true, the status is
                    // left as it is. Otherwise it follows isRunning.
                    preserveTestingStatus && current.isTesting -> current.status
                    isRunning -> LoadingState
                    else -> NoFilterState
                }
            )
        }
    }
}
