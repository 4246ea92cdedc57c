package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded corner shapes by radius in dp. */
object Spacings {
    @JvmStatic
    fun of(radius: Float): Spacing = Spacing(RoundedCornerShape(radius.dp))
}
