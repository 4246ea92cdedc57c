/*
 * Shows the stored routing rulesets from the settings view model as a reorderable list below a row
 * of actions. A drag moves entries in the view model by index, a tap opens the editor with the
 * row's position, and both imports run on the IO dispatcher. The view model reloads on every
 * resume, so changes stored while this screen was away, such as by the editor, appear when it
 * returns.
 */
package com.belvetec.ang.ui.routing

import android.content.ClipboardManager
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.core.Composer
import app.core.ItemScope
import app.core.ListItemContent
import app.core.ReorderState
import app.core.RulesetActions
import app.core.RulesetSource
import app.core.SettingsViewModel
import app.core.SuspendTask
import app.core.iz2
import app.core.routingLookup
import com.belvetec.ang.ui.base.BaseComponentActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The routing rulesets: the stored list in order, reordered by dragging a row's handle; a row opens
 * its editor, a new one opens an empty editor; the predefined ruleset and the clipboard's JSON
 * import into the list.
 */
class RoutingSettingActivity : BaseComponentActivity() {
    companion object {
        /**
         * The flags value passed to routingLookup for a clipboard import.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Lazy, so the view model is created on first use, in onResume or in Screen.
     */
    @JvmField
    val settingsViewModel: Lazy<SettingsViewModel> = viewModels()

    override fun onResume() {
        super.onResume()
        settingsViewModel.value.reload()
    }

    /** Opens the editor on the ruleset at position (-1: a new one). */
    fun openEditor(position: Int) {
        startActivity(Intent(this, RoutingEditActivity::class.java).putExtra(RoutingEditActivity.EXTRA_POSITION, position))
    }

    /** The predefined-ruleset import (SuspendTask kind 5), off the main thread. */
    fun importPredefined() {
        iz2.N(lifecycleScope, Dispatchers.IO, null, SuspendTask(this, RulesetSource.WHITE, null, 5), 2)
    }

    fun importClipboard() {
        // No clipboard service, no clip, or an item without text all give an empty string, which
        // is still handed to routingLookup.
        val text = getSystemService(ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
        lifecycleScope.launch(Dispatchers.IO) { routingLookup(text, this@RoutingSettingActivity, NO_FLAGS) }
    }

    override fun renderContent(changedFlags: Int, composer: Composer) =
        (@Composable { Screen() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun Screen() {
        val viewModel = settingsViewModel.value
        val rulesets by viewModel.rulesets.collectAsState()
        val listState = rememberLazyListState()
        // The drag callback reports list indices; the list holds one item per ruleset and nothing
        // else, so these indices match positions in the view model's list.
        val reorder = ReorderState(rememberReorderableLazyListState(listState) { from, to -> viewModel.move(from.index, to.index) })
        Column(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.routing_settings_title))
            Row {
                TextButton(onClick = { openEditor(-1) }, modifier = Modifier.testTag("routing_add")) { Text(stringResource(R.string.routing_add)) }
                TextButton(onClick = ::importPredefined) { Text(stringResource(R.string.routing_import_predefined)) }
                TextButton(onClick = ::importClipboard) { Text(stringResource(R.string.menu_import_clipboard)) }
            }
            // The weight gives the list the height left below the title and the buttons, so only
            // the list scrolls.
            LazyColumn(Modifier.weight(1f), state = listState) {
                // Rows are keyed by ruleset id, so a dragged row keeps its state as it moves; the
                // ids must be unique, because Compose rejects duplicate keys.
                items(rulesets.size, key = { rulesets[it].id }) { index ->
                    ListItemContent(rulesets, reorder, { position -> openEditor(position as Int) }, RulesetActions(viewModel::remove), 1)
                        .invoke(ItemScope.of(this), index, Composer.of(currentComposer), 0)
                }
            }
        }
    }
}
