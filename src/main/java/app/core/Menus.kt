package app.core

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** material3's DropdownMenu as the cards call it: the offset packed as two dp floats, the colour packed. */
object Menus {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dropdown(
        expanded: Boolean, onDismiss: Function0<*>, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?, shape: Any?,
        containerColor: Long, tonalElevation: Float, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        (@Composable {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onDismiss.invoke() },
                modifier = modifier ?: Modifier,
                offset = DpOffset(x.dp, y.dp),
                containerColor = if (containerColor == 0L) Color.Unspecified else Color(containerColor.toULong()),
                tonalElevation = tonalElevation.dp,
            ) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
