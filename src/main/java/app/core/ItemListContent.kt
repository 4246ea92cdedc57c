/*
 * Draws the selection dialog's choices in whatever composer it is handed. A Column holds one
 * full-width, clickable Text per item. A click reports the item's position and the item itself to
 * onSelect.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The selection dialog's text slot: one row per item; a click calls onSelect(index, item). The kind only tells the callers apart. */
class ItemListContent(@JvmField val kind: Int, @JvmField val items: List<*>, @JvmField val onSelect: Function2<Any?, Any?, *>) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composable lambda is cast to (Composer, Int) -> Unit so it can run directly on the
        // raw composer. It is passed changed flags of 0, and the incoming changed argument is
        // ignored.
        val content = @Composable {
            Column {
                // The index counts from 0, so clicking the third row calls onSelect(2, item). A
                // null item shows as "null".
                items.forEachIndexed { index, item ->
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect.invoke(index, item) }.padding(vertical = 10.dp))
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
