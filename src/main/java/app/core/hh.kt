package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Arrangement.SpaceEvenly under the type name the screens declare ([p9.g]). */
class hh(@JvmField val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement {
    companion object {
        /**
         * Brush.horizontalGradient(colors, startX, endX) over boxed colours ([qg0]), as
         * GradientSupport.linearGradient: defaults bit 1 leaves startX at 0, bit 2 endX at the far edge.
         */
        @JvmStatic
        fun k(colors: List<*>, startX: Float, endX: Float, defaults: Int): Brush = Brush.horizontalGradient(
            colors.map { Color((it as qg0).value.toULong()) },
            if (defaults and 2 != 0) 0f else startX,
            if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endX,
        )
    }
}
