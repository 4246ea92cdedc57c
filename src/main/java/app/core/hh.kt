package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Brush

/** Compose's Arrangement.SpaceEvenly under the type name the screens declare ([p9.g]). */
class hh(@JvmField val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement {
    companion object {
        /** The gradient brush of a list of boxed colours ([qg0]); [GradientSupport.linearGradient]. */
        @JvmStatic
        fun k(colors: List<*>, startX: Float, endX: Float, defaults: Int): Brush =
            GradientSupport.linearGradient(colors.map { (it as? qg0)?.value ?: it }, startX, endX, defaults)
    }
}
