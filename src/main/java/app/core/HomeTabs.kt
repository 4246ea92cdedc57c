package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R
import java.util.Date
import java.text.DateFormat
import androidx.compose.material3.TextButton
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * The home's four tab bodies (ScreenContent variant 1 calls them as UiHelpers2.homeScreen,
 * BitPatternData.configScreen, RangeScreens.providerScreen and CoroutineScopes.settingsScreen; the
 * first commit holds no body for them, only parts: ConnectionStatusContent for the connection card,
 * MainScreenContent for the settings list; the ranges tab is RangeScreens.providerScreen on the first
 * commit's page). Each shows what its state and actions give.
 */
@Suppress("UNCHECKED_CAST")
object HomeTabs {
    /**
     * The connection tab (PrivacyComposables.bottomSheetContext's body): the first commit's parts in a
     * scrolling column. ConnectionStatusContent: the orb (and the retry after a failure) connects or
     * retries; the stop button stops the core, or cancels a connect under way; the CDN button (a CDN
     * pipeline) opens the info overlay; the ping button tests the latency; the label is the selected
     * server's name, the detail its test message. Then the first subscription's QuotaCard and
     * SubscriptionDetailsContent, with the account refresh under them.
     */
    @JvmStatic
    fun home(
        state: UpdateUiState, onConnect: Function0<*>, onRetry: Function0<*>, onStop: Function0<*>, onCancel: Function0<*>,
        onInfo: Function0<*>, onRefreshAccount: Function0<*>, onTestLatency: Function0<*>, onConfigs: Function0<*>, composer: Composer, flags: Int
    ) {
        val phase = state.tunnelVerificationPhase
        val failed = phase == TunnelPhase.FAILED
        val server = state.configs.filterIsInstance<ServerEntry>().firstOrNull { it.guid == state.selectedGuid }
        val flow = state.smartFlow ?: SmartFlowState(null, 3)
        val progress = if (flow.busy && flow.scanTotal > 0) flow.scanDone.toFloat() / flow.scanTotal else null
        val stats = ConnectionStats(failed, failed, state.coreRunning || phase == TunnelPhase.VERIFYING)
        val card = ConnectionStatusContent(
            MainUiState2(state), state.coreRunning, OrbTint.of(state), progress, ValueSupplier { (if (failed) onRetry else onConnect).invoke() },
            server?.remarks ?: phase.name, false, stats, state.connectedTestMessage ?: state.connectedCountry, ColorTokens.MUTED, flow,
            ValueSupplier { (if (state.coreRunning) onStop else onCancel).invoke() }, flow.activePipeline, ValueSupplier { onInfo.invoke() },
            ValueSupplier { onTestLatency.invoke() }
        )
        val entry = state.subscriptions.orEmpty().firstOrNull() as? DataHolder
        (@Composable {
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    card.invoke(object : LayoutScope, BoxScope by this {}, app.core.Composer.of(currentComposer), 0)
                }
                val scope = KeyFactory.of(this)
                quotaCard(entry, isSystemInDarkTheme()).invoke(scope, app.core.Composer.of(currentComposer), 0)
                subscriptionDetails(entry).invoke(scope, app.core.Composer.of(currentComposer), 0)
                TextButton({ onRefreshAccount.invoke() }) { Text(stringResource(R.string.novapulse_sub_refresh_btn)) }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The subscription's quota card: no quota reads as unlimited (remaining 0, "∞"). */
    @Composable
    private fun quotaCard(entry: DataHolder?, dark: Boolean): QuotaCard {
        val quota = entry?.quotaInfo
        val remaining = quota?.remainingBytes ?: 0L
        val gb = stringResource(R.string.novapulse_unit_gb)
        val mb = stringResource(R.string.novapulse_unit_mb)
        val title = if (quota?.hasBoundedQuota == true) UiHelpers.formatDataSize(remaining, gb, mb) else stringResource(R.string.novapulse_unlimited)
        val detail = if (quota?.hasBoundedQuota == true) {
            UiHelpers.formatDataSize(quota.usedBytes, gb, mb) + " / " + UiHelpers.formatDataSize(quota.totalBytes, gb, mb)
        } else stringResource(R.string.novapulse_unlimited)
        return QuotaCard(
            dark, quota, entry?.let { SubscriptionInfo(it) }, remaining, quota?.remainingFraction ?: 0f, quota?.remainingPercent ?: 100,
            quota?.usagePercent ?: 0, title, detail, 0
        )
    }

    /** The subscription's details card: devices, start, expiry, remaining time and last sync ("—" where unknown). */
    @Composable
    private fun subscriptionDetails(entry: DataHolder?): SubscriptionDetailsContent {
        val quota = entry?.quotaInfo
        val none = "\u2014"
        val devices = when {
            quota == null -> none
            quota.maxDevices <= 0 -> stringResource(R.string.novapulse_sub_devices_unlimited_fmt, quota.usedDevices)
            else -> stringResource(R.string.novapulse_sub_devices_fmt, quota.usedDevices, quota.maxDevices)
        }
        val start = quota?.createdAtSeconds?.takeIf { it > 0L }?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it * 1000L)) } ?: none
        val expireAt = quota?.expireAtSeconds ?: 0L
        val expiry = when {
            quota == null -> none
            expireAt > 0L -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(expireAt * 1000L))
            expireAt < 0L -> stringResource(R.string.novapulse_starts_on_first_use)
            else -> stringResource(R.string.novapulse_unlimited)
        }
        val left = expireAt * 1000L - System.currentTimeMillis()
        val hours = left / 3_600_000L
        val remainingTime = when {
            quota == null -> none
            expireAt < 0L -> stringResource(R.string.novapulse_sub_days_after_first_use_fmt, maxOf(1L, -expireAt / 86_400L))
            expireAt == 0L -> stringResource(R.string.novapulse_unlimited)
            left <= 0L -> stringResource(R.string.novapulse_expired_label)
            hours >= 24L -> stringResource(R.string.novapulse_sub_days_hours_left_fmt, hours / 24L, hours % 24L)
            else -> stringResource(R.string.novapulse_sub_hours_left_fmt, maxOf(1L, hours))
        }
        val synced = (quota?.updatedAtMs?.takeIf { it > 0L } ?: entry?.fetchedAtMs?.takeIf { it > 0L })
            ?.let { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(it)) } ?: none
        return SubscriptionDetailsContent(devices, start, expiry, remainingTime, 0, synced)
    }

    /**
     * The configs tab: search, bucket, test and sort, bulk delete, the add-config form in its card
     * (ServerConfigComposable kind 2: paste, scan, cancel, save to onInput; the labels are
     * ComposableLambda's) and the filtered rows
     * (ListItemContent case 0: a tap selects, or toggles while a bulk selection is open; a long press toggles).
     */
    @JvmStatic
    fun configs(
        state: UpdateUiState, servers: List<*>, onItem: Function1<Any?, *>, onSearch: Function1<Any?, *>, onBucket: Function1<Any?, *>,
        onToggleBulk: Function1<Any?, *>, onClearBulk: Function0<*>, onDeleteBulk: Function0<*>, onTestDelays: Function0<*>,
        onSortByDelay: Function0<*>, onInput: Function1<Any?, *>, onScan: Function0<*>, composer: Composer, flags: Int
    ) {
        (@Composable {
            var adding by remember { mutableStateOf(false) }
            val text = remember { mutableStateOf("") }
            val manager = LocalClipboardManager.current
            val clipboard = remember(manager) { object : Clipboard, ClipboardManager by manager {} }
            val rows = ArrayList(servers)
            LazyColumn(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { OutlinedTextField(state.configSearchQuery ?: "", { onSearch.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true) }
                item {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (bucket in CheckMode.entries) {
                            OutlinedButton({ onBucket.invoke(bucket) }, enabled = bucket != state.configBucket) { Text(bucket.name) }
                        }
                        OutlinedButton({ onTestDelays.invoke() }) { Text(stringResource(R.string.qsn3d_test_ping)) }
                        OutlinedButton({ onSortByDelay.invoke() }) { Text(stringResource(R.string.title_sort_by_test_results)) }
                        OutlinedButton({ adding = true }, enabled = !adding) { Text(stringResource(R.string.novapulse_add_config_title)) }
                        if (state.bulkSelectedGuids.isNotEmpty()) {
                            OutlinedButton({ onDeleteBulk.invoke() }) { Text(stringResource(R.string.action_delete)) }
                            OutlinedButton({ onClearBulk.invoke() }) { Text(stringResource(R.string.qsn3d_cancel)) }
                        }
                    }
                }
                if (adding) item {
                    AppHelper.drawCard(
                        null, 16f, Colors.withAlpha(0.35f, AppColors.accent), 0L, 0f, 0f, 14, null, null,
                        ServerConfigComposable(
                            StateSource(text), clipboard, ValueSupplier { onScan.invoke() }, ValueSupplier { adding = false },
                            ValueConsumer { onInput.invoke(it); text.value = ""; adding = false }
                        ),
                        currentComposer, 0, 0
                    )
                }
                if (state.isDelayTestingAll) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
                items(rows.size) { index ->
                    ListItemContent(rows, state, onToggleBulk, onItem, 0).invoke(ItemScope.of(this), index, app.core.Composer.of(currentComposer), 0)
                }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The settings tab: the first commit's list (MainScreenContent and its entries) on the tab's
     * state and actions, in ScreenContent's order (licence QR scan, promo guide, account refresh,
     * logs, messages, plans, update card, update check, subscription details; the licence card,
     * SubscriptionSettingsContent, asks for the details and the update check through listState and
     * rowState), then the language and core mode menus (DualToggleContent).
     */
    @JvmStatic
    fun settings(
        state: UpdateUiState, apps: List<*>, appsLoading: Boolean, chosen: Set<*>, listOpen: Boolean, onOpenList: Function1<Any?, *>,
        onToggleApp: Function1<Any?, *>, onFilter: Function1<Any?, *>, onAutoDiscovery: Function1<Any?, *>, onAutoOptimize: Function1<Any?, *>,
        onAutoFailover: Function1<Any?, *>, onSpeedDisplay: Function1<Any?, *>, firstInput: Function1<Any?, *>, secondInput: Function1<Any?, *>,
        actions: List<Function0<*>>, onLogout: Function0<*>, composer: Composer, flags: Int
    ) {
        val a = actions.map { it as ValueSupplier }
        (@Composable {
            val listState = remember { ObservableState(mutableStateOf(null)) }
            val rowState = remember { ObservableState(mutableStateOf(null)) }
            // The licence card's details and update-check buttons set these (StateLambda 21, 22).
            LaunchedEffect(listState.value, rowState.value) {
                if (listState.value == true) { listState.value = null; a[8].invoke() }
                if (rowState.value == true) { rowState.value = null; a[7].invoke() }
            }
            val shown = remember { ObservableState(mutableStateOf(true)) }
            val filter = remember { ObservableState(mutableStateOf("")) }
            val languageMenu = remember { MutableValue(false, LayoutPolicy.STRUCTURAL) }
            val modeMenu = remember { MutableValue(false, LayoutPolicy.STRUCTURAL) }
            val menuShape = remember { OutlineShape(RoundedCornerShape(12.dp)) }
            val content = MainScreenContent(
                listOpen, appsLoading, apps, MainUiState2(state), stringResource(R.string.novapulse_unit_gb),
                stringResource(R.string.novapulse_unit_mb), a[0], a[1], a[2], a[3], listState, rowState,
                one(onAutoDiscovery), one(onAutoOptimize), one(onAutoFailover),
                one(onSpeedDisplay), one(onOpenList), chosen, one(onFilter), shown, filter,
                one(onToggleApp), a[4], one(firstInput), a[5], a[6], a[7], onLogout as ValueSupplier
            )
            LazyColumn(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val intervals = RouteBuilder(content).builder.list
                intervals.forEach(0, intervals.size - 1) { interval: IntervalList.Interval<Any?> ->
                    val entry = interval.value as RouteEntry
                    items(interval.size, entry.key?.let { key -> { i: Int -> key.invoke(i)!! } }, { i -> entry.type?.invoke(i) }) { i ->
                        if (entry.item.arity == 4) entry.item.invoke(this, i, currentComposer, 0) else entry.item.invoke(this, currentComposer, 0)
                    }
                }
                item {
                    // DualToggleContent: the per-app list's opener while it is closed, the language
                    // and the core mode menus (side by side; the box only gives its scope).
                    var box: BoxScope? = null
                    Box { box = this }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        DualToggleContent(
                            listOpen, Lambda1 { onOpenList.invoke(it) }, 320f, menuShape, languageMenu, Lambda1 { firstInput.invoke(it) },
                            menuShape, modeMenu, Lambda1 { secondInput.invoke(it) }
                        ).invoke(BoxContext(box!!), app.core.Composer.of(currentComposer), 0)
                    }
                }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun one(f: Function1<Any?, *>): Invokable1 = f as? Invokable1 ?: object : Invokable1 {
        override fun invoke(p: Any?): Any? = f.invoke(p)
    }
}
