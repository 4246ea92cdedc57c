package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's rounded corner shapes under their short name: a is CircleShape, a(radius) rounds by radius dp. */
object h14 {
    @JvmField
    val a: ScreenRoundedShape = ScreenRoundedShape(CircleShape)

    @JvmStatic
    fun a(radius: Float): ScreenRoundedShape = ScreenRoundedShape(RoundedCornerShape(radius.dp))
}
