package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's gradient brushes over the notices' colour lists ([ColorValue]s). */
object GradientSupport {
    /**
     * Brush.horizontalGradient(colors, startX, endX): defaults bit 1 leaves startX at 0 and bit 2
     * endX at the far edge (bit 3 is the tile mode, always the default clamp).
     */
    @JvmStatic
    fun linearGradient(colors: List<*>, startX: Float, endX: Float, defaults: Int): Brush = Brush.horizontalGradient(
        colorsOf(colors),
        if (defaults and 2 != 0) 0f else startX,
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endX,
    )

    /** The real colours of a list of [ColorValue]s (or boxed [qg0]s, or packed colours). */
    @JvmStatic
    fun colorsOf(colors: List<*>): List<Color> = colors.map {
        Color(((it as? ColorValue)?.value ?: (it as? qg0)?.value ?: (it as Long)).toULong())
    }
}
