package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space dp) for rows and columns, as the scan panels build it; [alignment] is the
 * unused slot. The plan card holds its borders under the same name: built from a [stroke], it is that
 * border (SurfaceHelper draws it).
 */
class BorderSpec private constructor(space: Float, @JvmField val stroke: BorderStroke?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    constructor(space: Float, rtlMirror: Boolean, alignment: Insets?) : this(space, null)
    constructor(stroke: BorderStroke) : this(0f, stroke)

    companion object {
        /** A border as the cards pass it: a BorderStroke, a BorderSpec holding one, or none. */
        @JvmStatic
        fun strokeOf(border: Any?): BorderStroke? = if (border is BorderSpec) border.stroke else border as BorderStroke?
    }
}
