package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose's background modifier (BackgroundKt) under its short name. */
object pt0 {
    /** background(color, shape); the color packed. */
    @JvmStatic
    fun o(modifier: Modifier, color: Long, shape: Shape): rv2 = ComposedModifier.of(modifier.background(Color(color.toULong()), shape))

    /** background(brush). */
    @JvmStatic
    fun n(modifier: Modifier, brush: Brush): rv2 = ComposedModifier.of(modifier.background(brush))
}
