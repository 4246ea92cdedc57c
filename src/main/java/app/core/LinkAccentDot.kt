/*
 * Draws an 8 dp circle filled with the accent colour by calling a composable lambda directly with
 * the composer it is given.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The link button's leading mark: a small dot in the link's accent colour. */
object LinkAccentDot {
    @JvmStatic
    fun p(accent: Long, composer: Composer, changed: Int) {
        (@Composable {
            // The Long is read as an unsigned value, which is the form Color takes for packed
            // colour bits.
            Box(Modifier.size(8.dp).background(Color(accent.toULong()), CircleShape))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
