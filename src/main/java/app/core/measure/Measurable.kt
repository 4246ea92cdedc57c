package app.core.measure

import androidx.compose.ui.layout.Placeable

/**
 * A measured child (Compose's Placeable) with its measured size as PromoContentLambda's layout
 * cases read it. It stands in its own package because app.core's Measurable is the first commit's
 * copy of Placeable itself (a library copy, left out); PromoContentLambda imports this one.
 */
class Measurable(@JvmField val placeable: Placeable) {
    @JvmField val measuredWidth: Int = placeable.measuredWidth
    @JvmField val measuredHeight: Int = placeable.measuredHeight
}
