package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

private val ROW = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope

private fun weighted(weight: Float, fill: Boolean): Modifier = with(ROW) { Modifier.weight(weight, fill) }

/** A row child's weight under its short name: Modifier.weight(weight, fill) in a Row. */
class bc2(weight: Float, fill: Boolean) : rv2, Modifier by weighted(weight, fill)
