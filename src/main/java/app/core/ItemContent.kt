package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A link button's second line: its address in the accent colour (laid out left to right). */
class ItemContent(@JvmField val link: LinkAction, @JvmField val accent: Long) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            Text(link.url, color = Color(accent.toULong()), fontSize = 10.sp)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
