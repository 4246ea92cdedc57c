package app.core

import androidx.compose.ui.graphics.Color

/** A packed Compose colour carried as an object (the scan panels' style tuples and gradient stops). */
class ColorStop(@JvmField val color: Long) {
    companion object {
        /** The colour with its alpha set to [alpha] (Color.copy(alpha)). */
        @JvmStatic
        fun blend(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
