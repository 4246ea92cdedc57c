package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A dialog's title or text slot: Text(text). The kind only tells the dialogs apart. */
class TextContent(@JvmField val text: String, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Text(text) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
