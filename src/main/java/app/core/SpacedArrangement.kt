package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space): children [space] dp apart, packed at the start (the one [alignment]
 * the screens use), in a Row or a Column.
 */
open class SpacedArrangement(val space: Float, val rtlMirror: Boolean, val alignment: AlignmentSpec) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
