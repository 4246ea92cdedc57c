package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

/**
 * The activation gate's cards under their short name. e is a full-width rounded card with a 1 dp
 * border in [borderColor] over [containerColor] (0: the theme's surface), its content in a padded
 * column; the int is the card's place in the gate. V tells whether animations run (not in a
 * preview).
 */
object b52 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        modifier: Modifier?, elevation: Float, borderColor: Long, containerColor: Long, tonal: Float, padding: Float, order: Int,
        shape: Any?, onClick: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        (@Composable {
            Surface(
                (modifier ?: Modifier).fillMaxWidth(), RoundedCornerShape(16.dp),
                if (containerColor == 0L) androidx.compose.material3.MaterialTheme.colorScheme.surface else Color(containerColor.toULong()),
                border = BorderStroke(1.dp, Color(borderColor.toULong()))
            ) {
                Column(Modifier.padding(padding.dp)) { (content as @Composable ColumnScope.() -> Unit)() }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun V(composer: Composer): Boolean = (@Composable { !LocalInspectionMode.current } as (Composer, Int) -> Boolean)(composer, 0)
}
