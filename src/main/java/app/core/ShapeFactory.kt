package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size.dp) under the screens' name. */
object ShapeFactory {
    @JvmStatic
    fun of(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** [Shapes.rounded] under the quota card's name. */
    @JvmStatic
    fun rounded(size: Float): RoundedShape = Shapes.rounded(size)
}
