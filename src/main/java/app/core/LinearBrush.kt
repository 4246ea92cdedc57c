/*
 * Draws a vertical linear gradient from y startY to y endY at x 0, with the boxed colours turned
 * into shader colours by GradientSupport.colorsOf.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/** Brush.verticalGradient(colors, startY, endY) over boxed colours ([qg0] or [ColorValue]). */
class LinearBrush(val colors: List<*>, val startY: Float, val endY: Float) : ShaderBrush() {
    override fun createShader(size: Size): Shader =
        LinearGradientShader(Offset(0f, startY), Offset(0f, endY), GradientSupport.colorsOf(colors))

    override fun equals(other: Any?): Boolean = other is LinearBrush && other.colors == colors && other.startY == startY && other.endY == endY

    /**
     * Hashing colors alone agrees with equals, since equal brushes always have equal colour lists.
     */
    override fun hashCode(): Int = colors.hashCode()
}
