package app.core

import androidx.compose.foundation.lazy.LazyItemScope

/*
 * The names TabContentLambda (a tab's lazy rows: entries with their actions, or reorderable
 * strings) declares, written from its calls.
 */

/** The item scope of a lazy list's row, under the tab rows' name. */
interface gd2 : LazyItemScope

/** An entry that a tab's row shows (the rows call nothing on it; the row shows its text). */
interface EntryItem

/** An entry's action (kinds 0 to 2, the row's first three): the callback with the entry. */
class EntryCallback(private val callback: hp1, private val entry: EntryItem, @JvmField val kind: Int) : fp1 {
    override fun a(): Any? = callback.j(entry)
}

/** An entry's action with an argument (kinds 0 and 1, the row's last two): the callback with the entry and the argument. */
class EntryArgCallback(private val callback: vp1, private val entry: EntryItem, @JvmField val kind: Int) : hp1 {
    override fun j(p1: Any?): Any? = callback.i(entry, p1)
}

/** A reorderable string row's content: a drag handle and the string. */
class OrderedItemContent(
    @JvmField val index: Int, private val text: String, @JvmField val items: List<*>?, @JvmField val first: oy2<*>?,
    @JvmField val keys: oy2<*>?, @JvmField val second: oy2<*>?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, dragging: Any?, composer: Any?, changed: Any?): Any? =
        (@androidx.compose.runtime.Composable {
            androidx.compose.foundation.layout.Row {
                val handle = with(scope as sh.calvin.reorderable.ReorderableCollectionItemScope) { androidx.compose.ui.Modifier.draggableHandle() }
                androidx.compose.material3.Text("≡", handle)
                androidx.compose.material3.Text(text)
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
}
