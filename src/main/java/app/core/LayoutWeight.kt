package app.core

import androidx.compose.ui.Modifier

/** A row child's weight (Modifier.weight(weight, fill), [bc2]) under the legend row's name. */
class LayoutWeight(weight: Float, fill: Boolean) : Modifier by bc2(weight, fill)
