package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Compose's BorderStroke under its short name (a final class, so carried; [l62.a] makes it). */
class xx(@JvmField val stroke: BorderStroke) {
    companion object {
        /** BorderStroke(width dp, color); the color packed. */
        @JvmStatic
        fun of(width: Float, color: Long): xx = xx(BorderStroke(width.dp, Color(color.toULong())))
    }
}
