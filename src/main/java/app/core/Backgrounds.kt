/*
 * Wraps Compose's Modifier.background and returns the result as rv2 through ComposedModifier.of.
 * The with* names forward unchanged to background and backgroundBrush.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose's Modifier.background (a packed colour and shape, or a brush) under the layouts' names. */
object Backgrounds {
    /**
     * color holds Color's packed 64-bit value in a signed Long; toULong keeps the same bits, so
     * passing a Color's value as a Long gives back that colour.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): rv2 =
        ComposedModifier.of(modifier.background(Color(color.toULong()), shape))

    @JvmStatic
    fun withColor(modifier: Modifier, color: Long, shape: Shape): rv2 = background(modifier, color, shape)

    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: Brush): rv2 = ComposedModifier.of(modifier.background(brush))

    @JvmStatic
    fun withBrush(modifier: Modifier, brush: Brush): rv2 = backgroundBrush(modifier, brush)
}
