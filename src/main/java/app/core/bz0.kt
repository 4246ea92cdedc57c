package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Compose's Density as the screens read it ([ql0.h] gives it): F converts dp to pixels. */
class bz0(@JvmField val real: Density) : Density by real {
    fun F(dp: Float): Float = with(real) { dp.dp.toPx() }
}
