package app.core

import androidx.compose.ui.graphics.Color

/** Colour arithmetic on Compose colours in their packed (long) form. */
object ColorMath {
    /** Color.copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
