/*
 * Edits one routing ruleset through five text fields held in Compose state; the values are written
 * back into the working item only when save is pressed. The position extra is re-read from the
 * intent on each access, so the form, the delete button's visibility and delete all use the same
 * index. Domain and IP lists are edited as comma-joined text and split back into lists on save.
 */
package com.belvetec.ang.ui.routing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.core.Composer
import app.core.DispatchFunction
import app.core.MmkvManager
import app.core.TaskCoroutine
import app.core.iz2
import com.belvetec.ang.dto.entities.RulesetItem
import com.belvetec.ang.ui.base.BaseComponentActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.Dispatchers

/**
 * The routing rule editor: it edits the ruleset at the position it was opened with (a negative
 * position adds a new one); DispatchFunction 15 saves the edited ruleset and closes it, a delete
 * removes it and closes (TaskCoroutine 17).
 */
class RoutingEditActivity : BaseComponentActivity() {
    companion object {
        /** The intent extra that names the edited ruleset's position. */
        const val EXTRA_POSITION = "position"
    }

    /** The edited ruleset's position in the stored list, or -1 for a new one. */
    val position: Int get() = intent.getIntExtra(EXTRA_POSITION, -1)

    /**
     * Removes the stored ruleset only when the position lies inside the current list, so a new
     * ruleset (-1) or a list that has shrunk since is left unchanged; the closing task is launched
     * on the main dispatcher either way.
     */
    fun delete() {
        val list = MmkvManager.getRulesets()
        if (list != null && position in list.indices) {
            list.removeAt(position)
            MmkvManager.saveRulesets(list)
        }
        iz2.N(lifecycleScope, Dispatchers.Main, null, TaskCoroutine(this, null, 17), 2)
    }

    override fun renderContent(changedFlags: Int, composer: Composer) =
        (@Composable { Form() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun Form() {
        // Remembered, so every recomposition edits the same item; a missing list or an index
        // outside it (for example -1) starts from a blank ruleset whose outbound tag is proxy.
        val item = remember { MmkvManager.getRulesets()?.getOrNull(position)?.copy() ?: RulesetItem(outboundTag = "proxy") }
        var remarks by remember { mutableStateOf(item.remarks.orEmpty()) }
        var domain by remember { mutableStateOf(item.domain.orEmpty().joinToString(",")) }
        var ip by remember { mutableStateOf(item.ip.orEmpty().joinToString(",")) }
        var port by remember { mutableStateOf(item.port.orEmpty()) }
        var outbound by remember { mutableStateOf(item.outboundTag) }
        // Splits on commas and newlines, trims, and drops blanks: "a.com, ,b.com" followed by a
        // newline gives [a.com, b.com], while " , " gives null, so an empty field is stored as
        // absent rather than as an empty list.
        fun list(text: String) = text.split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { null }
        Column(Modifier.fillMaxSize()) {
            for ((label, value, set) in listOf(
                Triple(R.string.sub_setting_remarks, remarks) { v: String -> remarks = v },
                Triple(R.string.routing_domain, domain) { v: String -> domain = v },
                Triple(R.string.routing_ip, ip) { v: String -> ip = v },
                Triple(R.string.routing_port, port) { v: String -> port = v },
                Triple(R.string.routing_outbound, outbound) { v: String -> outbound = v },
            )) {
                // The label's resource id is the test tag's suffix, so each field gets a distinct
                // tag.
                OutlinedTextField(value, set, Modifier.testTag("routing_field_$label"), label = { Text(stringResource(label)) })
            }
            Row {
                TextButton(onClick = {
                    DispatchFunction(15, this@RoutingEditActivity).invoke(item.apply {
                        // Remarks are stored as typed, a blank port becomes null, and the outbound
                        // tag is trimmed but stays a string even when empty.
                        this.remarks = remarks; this.domain = list(domain); this.ip = list(ip)
                        this.port = port.trim().ifEmpty { null }; this.outboundTag = outbound.trim()
                    })
                }, modifier = Modifier.testTag("routing_save")) { Text(stringResource(R.string.routing_save)) }
                if (position >= 0) {
                    TextButton(onClick = ::delete, modifier = Modifier.testTag("routing_delete")) { Text(stringResource(R.string.routing_delete)) }
                }
            }
        }
    }
}
