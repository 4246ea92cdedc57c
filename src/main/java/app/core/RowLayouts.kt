package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** A Row's measure policy ([RowLayout]'s) as the scan panels' type. */
object RowLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasure =
        RowMeasure(RowLayout.measurePolicy(arrangement, alignment, composer, changed).policy)
}
