package app.core

import androidx.compose.foundation.layout.Arrangement

/** A vertical arrangement (Compose's own) under the flow row's type name; [spacing] in dp. */
class VerticalArrangement(@JvmField val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement {
    fun spacing(): Float = arrangement.spacing.value
}
