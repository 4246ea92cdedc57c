package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.horizontalGradient over the stops' colours; the start and end offsets and the mask keep Compose's defaults. */
object Gradients {
    @JvmStatic
    fun horizontal(stops: List<*>, startX: Float, endX: Float, mask: Int): Brush =
        Brush.horizontalGradient(stops.map { Color((it as ColorStop).color.toULong()) })
}
