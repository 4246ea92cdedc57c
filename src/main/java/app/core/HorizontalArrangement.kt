package app.core

import androidx.compose.foundation.layout.Arrangement

/** A horizontal arrangement (Compose's own) under the flow row's type name; [spacing] in dp. */
class HorizontalArrangement(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement {
    fun spacing(): Float = arrangement.spacing.value
}
