package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The configs list's row (ListItemContent case 0). */
@Suppress("UNCHECKED_CAST")
object EntryRows {
    /**
     * One config: its place in the list, name (bold when it is the selected one, with a dot while
     * it runs), description and delay; a checkbox while configs are picked for a bulk action. Tap
     * and long press are the row's two actions.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun entryRow(
        entry: ServerEntry, position: Int, isActive: Boolean, isRunning: Boolean, explicitChoice: Boolean, hasSelection: Boolean,
        isSelected: Boolean, onClick: Function0<*>, onLongClick: Function0<*>, composer: Composer, changed: Int
    ) {
        (@Composable {
            Row(
                Modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick.invoke() }) { onClick.invoke() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (hasSelection) Checkbox(isSelected, { onClick.invoke() })
                Column(Modifier.weight(1f)) {
                    val marker = if (isRunning) " \u25CF" else if (isActive && explicitChoice) " *" else ""
                    Text("$position. ${entry.remarks}$marker", fontWeight = if (isActive) FontWeight.Bold else null)
                    if (entry.description.isNotEmpty()) Text(entry.description)
                }
                if (!entry.delayInfo.isNullOrEmpty()) Text(entry.delayInfo)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A tab's entry row (TabContentLambda kind 0): its text; a tap is the first action, a long press the second, "⋮" the third. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun entryRow(entry: EntryItem, first: fp1, second: fp1, third: fp1, fourth: hp1, fifth: hp1, composer: Composer, changed: Int) {
        (@Composable {
            Row(Modifier.fillMaxWidth().combinedClickable(onLongClick = { second.a() }) { first.a() }.padding(12.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(entry.toString(), Modifier.weight(1f))
                androidx.compose.material3.TextButton({ third.a() }) { Text("\u22EE") }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
