package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape under the type name the flag and notice layouts declare. */
class RoundedShape(@JvmField val shape: Shape) : le4, CornerShape, Shape by shape

/** Compose's CircleShape and RoundedCornerShape(radius dp) under the layouts' names. */
object Shapes {
    @JvmField
    val CIRCLE: RoundedShape = RoundedShape(CircleShape)

    /** Modifier.background's default shape: the update content's tinted box. */
    @JvmField
    val BACKGROUND: Shape = RectangleShape

    @JvmStatic
    fun rounded(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}
