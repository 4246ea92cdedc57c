/*
 * Fills a lazy list with the ISP screen's content. First comes one item with a prompt, a name
 * field and a discovery button. Next comes a header, only when saved ISPs exist. Then each saved
 * ISP gets a card from ScanPanels.drawScanTotals. The typed name lives in the shared name holder:
 * the field reads and writes it, and the button reads it. Each card's callbacks capture that
 * card's ISP name, so its buttons act on that ISP alone.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The ISP list's content (ScanPanels.drawIspList): the new ISP's name with its discovery button,
 * then each saved ISP's card. [onScan], [onDiscover] and [onDelete] take an ISP's name; [onAddRange]
 * and [onRemoveRange] an ISP's name and a range typed by hand. [name] is the typed name's state.
 */
class IspListItemBlock(
    private val isps: List<*>, private val onDiscover: Function1<Any?, *>, private val onScan: Function1<Any?, *>,
    private val onDelete: Function1<Any?, *>, private val onAddRange: Function2<Any?, Any?, *>,
    private val onRemoveRange: Function2<Any?, Any?, *>, private val name: ScanPanels.StateHolder,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text("اینترنت گوشیت رو روی یه خط بذار،\nبعد ISP اون خط رو انتخاب یا وارد کن:", color = color(ScanPanels.colorFailed))
            Row(Modifier.fillMaxWidth()) {
                // The holder is read as a String and written through a cast. It must therefore
                // also be a MutableState, or typing throws ClassCastException.
                OutlinedTextField(name.value as String, { (name as MutableState).value = it }, Modifier.weight(1f).testTag("isp_name"), singleLine = true)
                // The typed name is trimmed first, so " abc " starts discovery for "abc". A blank
                // name such as "  " trims to "" and starts nothing.
                Button({ (name.value as String).trim().takeIf { it.isNotEmpty() }?.let { onDiscover.invoke(it) } }, Modifier.testTag("discover")) {
                    Text("🔍 شروع Discovery")
                }
            }
        }
        // With an empty list, both this header and the cards below are skipped.
        if (isps.isNotEmpty()) scope.item { Text("📁 ISP های ذخیره‌شده:", color = color(ScanPanels.colorBest)) }
        // Every element must be an IspInfo, or the cast throws ClassCastException when that row is
        // drawn.
        scope.items(isps.size) { index ->
            val info = isps[index] as IspInfo
            // Changed flags of 0 are passed, so the card gets no knowledge of which arguments are
            // stable.
            ScanPanels.drawScanTotals(
                info, ValueSupplier { onScan.invoke(info.name) }, ValueSupplier { onDiscover.invoke(info.name) },
                ValueSupplier { onDelete.invoke(info.name) }, { range: Any? -> onAddRange.invoke(info.name, range) },
                { range: Any? -> onRemoveRange.invoke(info.name, range) }, Composer.of(currentComposer), 0,
            )
        }
    }

    /**
     * The Long holds Compose's packed colour bits. toULong keeps those bits unchanged for Color's
     * ULong constructor.
     */
    private fun color(packed: Long) = androidx.compose.ui.graphics.Color(packed.toULong())
}
