/*
 * Draws an ISP card's range list and add-range form from the card's state holders. Every range in
 * info.ranges gets a row, but only ranges also found in manualRanges get a remove button. The
 * adding holder shows or hides the input row, and typed holds the field's text. Both are read and
 * written through casts, which need holders that are MutableState and hold a Boolean and a String.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An ISP card's detail section: its ranges (a range typed by hand can be removed through
 * [onRemoveRange]) and the add-range toggle ([adding]) with its field ([typed]), whose add button
 * hands the range to [onAddRange].
 */
class ScanTotalsInner(
    private val info: IspInfo, private val onRemoveRange: Function1<Any?, *>, private val adding: ScanPanels.StateHolder,
    private val onAddRange: Function1<Any?, *>, private val typed: ScanPanels.StateHolder,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (@Composable {
            Column(Modifier.fillMaxWidth().padding(12.dp, 0.dp, 12.dp, 10.dp)) {
                for (range in info.ranges) {
                    Row {
                        Text(range, Modifier.weight(1f), color = Color(ScanPanels.colorNeutral.toULong()), fontSize = 11.sp)
                        // The check is membership in manualRanges, so a range that was both
                        // detected and typed by hand still shows the remove button.
                        if (range in info.manualRanges) TextButton({ onRemoveRange.invoke(range) }) { Text("✗") }
                    }
                }
                // Each click flips the Boolean held in adding, which shows or hides the row below.
                TextButton({ (adding as MutableState).value = !(adding.value as Boolean) }) { Text("+ اضافه کردن رنج دستی", fontSize = 12.sp) }
                if (adding.value as Boolean) {
                    Row {
                        OutlinedTextField(typed.value as String, { (typed as MutableState).value = it }, Modifier.weight(1f), singleLine = true)
                        TextButton({
                            (typed.value as String).trim().takeIf { it.isNotEmpty() }?.let { onAddRange.invoke(it) }
                            (typed as MutableState).value = ""
                        }) { Text("اضافه", color = Color(ScanPanels.colorAccent.toULong())) }
                    }
                }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
