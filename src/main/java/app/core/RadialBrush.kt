package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A radial gradient over the notice colours ([ColorValue]s): centred on the drawn area and reaching
 * its nearer edge, as Brush.radialGradient(colors) draws. The two packed values are the centre and
 * radius the caller passed as unspecified (0 and infinite), so the defaults above apply.
 */
open class RadialBrush(val colors: List<*>, val center: Long, val radius: Long) : ShaderBrush() {
    /** A radius in pixels about the packed centre (NaN: both unspecified, as above). */
    private var pixels = Float.NaN

    /** Brush.radialGradient(colors, center, radius) with both given (the scan indicator's fills). */
    constructor(colors: List<*>, center: Long, radius: Float) : this(colors, center, 0L) {
        pixels = radius
    }

    override fun createShader(size: Size): Shader = if (pixels.isNaN()) {
        RadialGradientShader(Offset(size.width / 2f, size.height / 2f), size.minDimension / 2f, GradientSupport.colorsOf(colors))
    } else {
        RadialGradientShader(Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())), pixels, GradientSupport.colorsOf(colors))
    }

    override fun equals(other: Any?): Boolean = other is RadialBrush && other.colors == colors &&
        other.center == center && other.radius == radius && other.pixels.toBits() == pixels.toBits()

    override fun hashCode(): Int = colors.hashCode()
}
