package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space, alignment): children [space] dp apart, aligned by [alignment]. */
class SpacedArrangement(val space: Float, val rtlMirror: Boolean, val alignment: AlignmentSpec) :
    Arrangement.Horizontal by Arrangement.spacedBy(space.dp, alignment.horizontal)
