/*
 * Builds the edit form for one subscription. The stored item, or a default SubscriptionItem when
 * the id finds none, is copied into eleven remembered states. The text fields and switches write
 * those states as the user edits, and Save builds a new item from them. The index of each state
 * ties together three places: the creation of the states, the layout order and edited. All three
 * must change together.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.dto.entities.SubscriptionItem
import com.belvetec.ang.ui.subscription.SubEditActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.Dispatchers

/**
 * SubEditActivity's screen: the subscription's fields, each a state from
 * SubscriptionFieldSupplier; Save hands the edited item to DispatchFunction 28, Delete (an existing
 * subscription only) runs SuspendTaskLambda 27.
 */
object SubEditScreen {
    /**
     * Casts the composable lambda to the (Composer, Int) function that Compose compiles it to, so
     * Java code that holds a composer and change flags can start Screen.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(activity: SubEditActivity, composer: Composer, changed: Int) =
        (@Composable { Screen(activity) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Screen(activity: SubEditActivity) {
        val subId = activity.editSubId
        // remember keeps the loaded item across recompositions; without it, each recomposition
        // would read storage again.
        val item = remember { MmkvManager.getSubscription(subId) ?: SubscriptionItem() }
        // The indices 0 to 10 each get one state from SubscriptionFieldSupplier. Each state is
        // cast to String in a Field and in edited, or to Boolean in a Toggle, so a state that
        // holds another type fails that cast.
        val fields = remember { (0..10).map { SubscriptionFieldSupplier(item, it).invoke() as MutableState<Any> } }
        // The column scrolls because eleven inputs and the buttons can be taller than the screen.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
            Text(stringResource(R.string.title_sub_setting), Modifier.padding(8.dp))
            Row {
                // Save passes item.copy with the current state values, so the remembered item
                // itself stays as it was loaded.
                TextButton(onClick = { DispatchFunction(28, activity).invoke(edited(item, fields)) }, modifier = Modifier.testTag("sub_save")) {
                    Text(stringResource(R.string.action_save))
                }
                // Delete appears only for a non-empty id. It launches on the IO dispatcher in the
                // activity's lifecycle scope, so it stops with that scope.
                if (subId.isNotEmpty()) {
                    TextButton(
                        onClick = { BuildersKt.launch(activity.lifecycleScope, Dispatchers.IO, null, SuspendTaskLambda(activity, null, 27), 2) },
                        modifier = Modifier.testTag("sub_delete"),
                    ) { Text(stringResource(R.string.action_delete)) }
                }
            }
            // The screen order differs from the index order: the URL (8) comes second, and the
            // user agent (9) and headers (10) sit among the later fields.
            Field(fields[0], R.string.sub_setting_remarks, "sub_remarks")
            Field(fields[8], R.string.sub_setting_url, "sub_url")
            Field(fields[1], R.string.sub_setting_filter, "sub_filter")
            Toggle(fields[2], R.string.sub_setting_enable, "sub_enabled")
            Toggle(fields[3], R.string.title_pref_auto_update_subscription, "sub_auto_update")
            Field(fields[4], R.string.sub_setting_update_interval, "sub_interval")
            Toggle(fields[5], R.string.server_lab_allow_insecure, "sub_allow_insecure")
            Field(fields[9], R.string.sub_setting_user_agent, "sub_user_agent")
            Field(fields[6], R.string.sub_setting_prev_profile, "sub_prev")
            Field(fields[7], R.string.sub_setting_next_profile, "sub_next")
            Field(fields[10], R.string.sub_setting_request_headers, "sub_headers")
        }
    }

    /** The stored item with the fields' values; an interval that is no number reads as 0. */
    private fun edited(item: SubscriptionItem, fields: List<MutableState<Any>>): SubscriptionItem = item.copy(
        remarks = fields[0].value as String, filter = (fields[1].value as String).ifEmpty { null },
        enabled = fields[2].value as Boolean, autoUpdate = fields[3].value as Boolean,
        updateInterval = (fields[4].value as String).trim().toLongOrNull() ?: 0L, allowInsecureUrl = fields[5].value as Boolean,
        prevProfile = (fields[6].value as String).ifEmpty { null }, nextProfile = (fields[7].value as String).ifEmpty { null },
        url = (fields[8].value as String).trim(), userAgent = (fields[9].value as String).ifEmpty { null },
        requestHeaders = (fields[10].value as String).ifEmpty { null },
    )

    /**
     * Each keystroke writes the new text straight into the shared state, and edited reads that
     * state when Save is pressed.
     */
    @Composable
    private fun Field(state: MutableState<Any>, label: Int, tag: String) = OutlinedTextField(
        value = state.value as String, onValueChange = { state.value = it }, label = { Text(stringResource(label)) },
        modifier = Modifier.fillMaxWidth().testTag(tag),
    )

    @Composable
    private fun Toggle(state: MutableState<Any>, label: Int, tag: String) =
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(label), Modifier.weight(1f))
            // The label takes the spare width through weight 1, which keeps the switch at the end
            // of the row.
            Switch(checked = state.value as Boolean, onCheckedChange = { state.value = it }, modifier = Modifier.testTag(tag))
        }
}
