package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A plain list of items' texts, those in the set marked with a check (ActivityHelper.renderList). */
object ListRows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun marked(items: List<*>, marked: Set<*>, composer: androidx.compose.runtime.Composer) = (@Composable {
        Column { items.forEach { Text((if (it in marked) "\u2713 " else "") + it.toString()) } }
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
