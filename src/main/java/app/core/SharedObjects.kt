package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Brush.verticalGradient over the app's boxed colours, under the flag's name. */
object SharedObjects {
    /** verticalGradient(colors, startY, endY); mask bits 1 and 2 leave startY at 0 and endY at the bottom. */
    @JvmStatic
    fun verticalGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(
        colors.map { Color((it as app.core.Color).value.toULong()) },
        if (mask and 2 != 0) 0f else startY,
        if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
    )
}
