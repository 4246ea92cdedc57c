package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3's Surface under its short name: a is Surface(modifier, shape, color, contentColor,
 * shadowElevation, border, content); a 0 content colour (or mask bit 8) is the default for the colour.
 */
object bq4 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, elevation: Float, border: BorderStroke?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        (@Composable {
            val surface = Color(color.toULong())
            Surface(
                modifier ?: Modifier, shape ?: RectangleShape, surface,
                if (contentColor == 0L || mask and 8 != 0) androidx.compose.material3.contentColorFor(surface) else Color(contentColor.toULong()),
                shadowElevation = elevation.dp, border = border, content = content as @Composable () -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
