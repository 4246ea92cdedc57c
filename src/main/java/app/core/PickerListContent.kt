/*
 * Builds the picker dialog's list as a slot function: the composable body is cast to the
 * (Composer, Int) function type and run on the composer passed to invoke. All rows sit in one
 * scrolling Column, so every item is composed at once, however long items is.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The picker dialog's list: one row per item, drawn by itemContent(item); a click calls
 * onSelect(item). With showCheck, the selected item's row is marked.
 */
class PickerListContent(
    @JvmField val items: List<*>,
    @JvmField val selected: Any?,
    @JvmField val showCheck: Boolean,
    @JvmField val onSelect: Function1<Any?, *>,
    @JvmField val itemContent: Function3<Any?, Any?, Any?, *>,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content = @Composable {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (item in items) {
                    // The row click and the radio button both call onSelect with the same item;
                    // nothing here closes the dialog or changes selected.
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect.invoke(item) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The mark compares with equals, so with a null selected only a null item
                        // is marked. For example, selected "b" in items ["a", "b"] marks the
                        // second row.
                        if (showCheck) RadioButton(item == selected, { onSelect.invoke(item) })
                        // itemContent runs with the composer current inside the row, so whatever
                        // it draws follows the radio button in that row.
                        itemContent.invoke(item, currentComposer, 0)
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
