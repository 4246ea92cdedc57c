package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier) under the screens' name. */
object ColumnKt {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        (@Composable { Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The Column measure policy ([ColumnLayout.policy]) under the promo card's name. */
    @JvmStatic
    fun column(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
            composer: Composer, changed: Int): ColumnMeasure =
        ColumnMeasure(ColumnLayout.policy(arrangement, alignment, composer, changed))

    /** The Column measure policy under the sales plan card's name. */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
            composer: Composer, changed: Int): ColumnPolicy = ColumnLayout.policy(arrangement, alignment, composer, changed)
}
