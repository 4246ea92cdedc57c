package app.core

import androidx.compose.ui.Modifier

/** A row child's weight (Modifier.weight(weight, fill), {@link bc2}) under the update card's name. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by bc2(weight, fill)
