package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** A button's content padding (Compose's PaddingValues) as the notice button gives it: start, top, end, bottom in dp. */
class Insets(padding: PaddingValues) : PaddingValues by padding {
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    /** The alignment slot of the scan panels' spacedBy arrangements ([BorderSpec]): no padding. */
    constructor(variant: Int) : this(PaddingValues(0.dp))
}
