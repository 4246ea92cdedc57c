package app.core

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier.clip(shape) under the scan panels' name, and the border they draw (ComposeLambdaKt.border). */
object ApplyShape {
    @JvmStatic
    fun applyShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.border(width dp, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
}
