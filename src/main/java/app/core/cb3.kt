package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Compose's PaddingValues(start, top, end, bottom) in dp, under the short type name the list declares. */
class cb3(val start: Float, val top: Float, val end: Float, val bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    companion object {
        /** Any PaddingValues as cb3 (left to right). */
        @JvmStatic
        fun of(padding: PaddingValues): cb3 = padding as? cb3 ?: cb3(
            padding.calculateLeftPadding(LayoutDirection.Ltr).value, padding.calculateTopPadding().value,
            padding.calculateRightPadding(LayoutDirection.Ltr).value, padding.calculateBottomPadding().value,
        )
    }
}
