package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** A Column's measure policy ([ColumnLayout]'s) as the scan panels' type. */
object LayoutNodes {
    @JvmStatic
    fun measure(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): LayoutNodeRef =
        LayoutNodeRef(ColumnLayout.measurePolicy(arrangement, alignment, composer, changed).policy)
}
