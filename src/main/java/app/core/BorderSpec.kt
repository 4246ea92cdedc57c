package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space dp) for rows and columns, as the scan panels build it; [alignment] is the unused slot. */
open class BorderSpec(space: Float, rtlMirror: Boolean, alignment: Insets?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
