package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape under the type name the screens declare; [CornerExtraSmall] is Material 3's 4 dp. */
class CornerSize(@JvmField val shape: Shape) : Shape by shape {
    companion object {
        @JvmField
        val CornerExtraSmall: CornerSize = CornerSize(RoundedCornerShape(4.dp))
    }
}
