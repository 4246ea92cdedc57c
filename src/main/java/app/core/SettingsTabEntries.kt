package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/*
 * The settings tab's entries as MainScreenContent adds them (the first commit names them and
 * their arguments, and holds no body for them): written from those arguments.
 */

/** A state the screen keeps (Compose's MutableState under the names MainScreenContent and the licence card read). */
class ObservableState(state: MutableState<Any?>) : ScopeRef, MutableState<Any?> by state

/** A lazy item's key: the item's text (an app's package name). */
class ItemKey(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = item.toString()
}

/** The key of the item at an index: the item key of the list's element there. */
class IndexedKey(val kind: Int, val key: Function1<Any?, Any?>, val list: List<*>) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = key.invoke(list[index as Int])
}

/** The content type of the item at an index: none given. */
class IndexedContentType(val kind: Int, val list: List<*>) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}

/** Runs a composable block on the composer an entry is given. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Any?, body: @Composable () -> Unit): Any? {
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
    return Unit
}

@Composable
internal fun SettingsSwitch(label: String, on: Boolean, onChange: Function1<Any?, *>) {
    // The whole row toggles (its label and switch are one control).
    Row(Modifier.fillMaxWidth().toggleable(on) { onChange.invoke(it) }, verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(on, null)
    }
}

/**
 * The licence card: the first commit's SubscriptionSettingsContent (kind 0), which MainScreenContent
 * builds under this name, drawn in a column (its card's scope).
 */
class NavigationScreenContent(
    val state: MainUiState2, val title: String, val subtitle: String, val onItemClick: ValueSupplier, val onItemLongClick: ValueSupplier,
    val onItemToggle: ValueSupplier, val onRefresh: ValueSupplier, val listState: ObservableState, val rowState: ObservableState, val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Column {
            SubscriptionSettingsContent(state.state, title, subtitle, onItemClick, onItemLongClick, onItemToggle, onRefresh, listState, rowState, kind)
                .invoke(KeyFactory.of(this), app.core.Composer.of(currentComposer), 0)
        }
    }
}

/** The automatic features: post-connect discovery, the 2-hour optimisation, smart failover, the speed display. */
class DetailScreenContent(
    val state: MainUiState2, val onAutoDiscovery: Function1<Any?, *>, val onAutoOptimize: Function1<Any?, *>, val onAutoFailover: Function1<Any?, *>,
    val onSpeedDisplay: Function1<Any?, *>, val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Column {
            SettingsSwitch(stringResource(R.string.qsn3d_post_connect_discovery_banner), state.state.autoPostConnectDiscovery, onAutoDiscovery)
            SettingsSwitch(stringResource(R.string.optimize_consent_text), state.state.auto2hOptimize, onAutoOptimize)
            SettingsSwitch(stringResource(R.string.novapulse_switch_smart_auto_btn), state.state.autoSmartFailover, onAutoFailover)
            SettingsSwitch(stringResource(R.string.qsn3d_settings_speed_display), state.state.speedDisplayEnabled, onSpeedDisplay)
        }
    }
}

/**
 * The per-app card: its switch (opening the app list), the show/hide of the list and, while the
 * list shows, the filter.
 */
class WifiScreenContent(
    val enabled: Boolean, val onOpenList: Function1<Any?, *>, val chosen: Set<*>, val onFilter: Function1<Any?, *>,
    val listShown: ObservableState, val filter: ObservableState, val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Column {
            SettingsSwitch(stringResource(R.string.per_app_proxy_settings), enabled, onOpenList)
            if (enabled) {
                Text(stringResource(R.string.novapulse_per_app_summary_proxy_fmt, chosen.size))
                val shown = listShown.value as Boolean
                TextButton({ listShown.value = !shown }) {
                    Text(if (shown) stringResource(R.string.novapulse_per_app_hide_list) else stringResource(R.string.novapulse_per_app_show_list_fmt, chosen.size))
                }
                if (shown) {
                    OutlinedTextField(filter.value as String, { filter.value = it; onFilter.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true)
                }
            }
        }
    }
}

/** One app of the per-app list: checked when it is among the chosen ones; a click toggles it. */
class ProxyItemContent(val list: List<*>, val chosen: Set<*>, val onToggleApp: Function1<Any?, *>, val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        val app = list[index as Int].toString()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(app in chosen, { onToggleApp.invoke(app) })
            Text(app)
        }
    }
}

/** The message centre's action. */
class SettingsMenuFab(val kind: Int, val onMessages: ValueSupplier) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        OutlinedButton({ onMessages.invoke() }) { Text(stringResource(R.string.qsn3d_settings_messages)) }
    }
}

/** The language choice: the languages the app ships (AppPrefs: "fa" by default), each named in itself. */
class SnackbarHostContent(val state: MainUiState2, val onLanguage: Function1<Any?, *>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (code in arrayOf("fa", "en")) {
                val locale = java.util.Locale(code)
                OutlinedButton({ onLanguage.invoke(code) }, enabled = code != state.state.currentLanguageCode) { Text(locale.getDisplayLanguage(locale)) }
            }
        }
    }
}

/** The plans and the update card's actions. */
class TopAppBarContent(val state: MainUiState2, val onPlans: ValueSupplier, val onUpdateCard: ValueSupplier, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton({ onPlans.invoke() }) { Text(stringResource(R.string.novapulse_plans_open_btn)) }
            OutlinedButton({ onUpdateCard.invoke() }) { Text(stringResource(R.string.novapulse_update_card_title)) }
        }
    }
}

/** The update check and logout (the licence QR scan again when no licence is active). */
class SettingsScreenNavigationScreenContent(
    val onCheckUpdate: ValueSupplier, val onScanLicence: ValueSupplier, val onLogout: ValueSupplier, val state: MainUiState2, val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton({ onCheckUpdate.invoke() }, enabled = !state.state.isCheckingUpdate) { Text(stringResource(R.string.qsn3d_settings_check_update)) }
            if (!state.state.hasActiveLicense) OutlinedButton({ onScanLicence.invoke() }) { Text(stringResource(R.string.novapulse_license_scan_qr)) }
            OutlinedButton({ onLogout.invoke() }) { Text(stringResource(R.string.qsn3d_settings_logout)) }
        }
    }
}

/** The per-app list's place while the apps load. */
class EmptyListContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}

/** Compose's updateChangedFlags under the name the restart blocks call. */
object ComposeSupport {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)

    /** Modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): UiModifier = ComposedModifier.of(modifier.clip(shape))

    /** Compose's node Updater.set ([Updater]) under the plan card's name. */
    @JvmStatic
    fun update(value: Any?, setter: NodeSetter, composer: androidx.compose.runtime.Composer) = Updater.set(value, setter, composer)

    /** The new node's init step ([Updater.init]) under the plan card's name. */
    @JvmStatic
    fun init(composer: androidx.compose.runtime.Composer, block: NodeInit) = Updater.init(composer, block)
}
