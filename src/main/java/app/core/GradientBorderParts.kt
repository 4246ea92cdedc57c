package app.core

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/*
 * The names GradientBorderPainter declares, joined to Compose's drawing API. Points and sizes are
 * packed as two floats (x or width in the high 32 bits), colours as Compose's packed colour.
 */

private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

/** A ContentDrawScope with dp to px on plain floats, and the app's CanvasScope over it. */
class DrawingScope(private val content: ContentDrawScope) : ContentDrawScope by content {
    fun toPx(dp: Float): Float = dp.dp.toPx()

    @JvmField
    val canvasScope: CanvasScope = object : CanvasScope(CanvasScope.DrawContext { pack(size.width, size.height) }) {
        override fun drawContent() = content.drawContent()

        override fun toPx(dp: Float): Float = this@DrawingScope.toPx(dp)

        override fun drawLine(brush: PaintBrush, start: Long, end: Long, width: Float, alpha: Float) =
            content.drawLine(Color(brush.color), unpack(start), unpack(end), width, alpha = alpha)
    }

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    /** drawPath(path, brush, alpha, style); the colour filter and blend mode stay at their defaults. */
    fun drawPath(path: ShapePath, brush: GradientBrush, alpha: Float, style: StrokeStyle) =
        content.drawPath(path.path, brush.brush, alpha, style.stroke)

    /** drawPath(path, color, style) at full alpha. */
    fun drawPath(path: ShapePath, color: Long, style: StrokeStyle) =
        content.drawPath(path.path, Color(color.toULong()), style = style.stroke)
}

/** Compose's Path under the name GradientBorderPainter declares. */
class ShapePath {
    @JvmField
    val path: Path = Path()

    fun reset() = path.reset()

    companion object {
        @JvmStatic
        fun addRoundRect(shape: ShapePath, rect: CornerRect) = shape.path.addRoundRect(rect.rect)
    }
}

/** Compose's RoundRect: the bounds and each corner's packed radius (x high, y low). */
class CornerRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long) {
    @JvmField
    val rect = RoundRect(left, top, right, bottom, radius(topLeft), radius(topRight), radius(bottomRight), radius(bottomLeft))

    private fun radius(packed: Long) = CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

/** Compose's PathMeasure, with the position at a distance packed. */
class PathMeasurer {
    @JvmField
    val measure: PathMeasure = PathMeasure()

    fun setPath(path: ShapePath, forceClosed: Boolean) = measure.setPath(path.path, forceClosed)

    fun positionAt(distance: Float): Long = measure.getPosition(distance).let { pack(it.x, it.y) }
}

/** A boxed packed colour under the name GradientBorderPainter declares, with its alpha. */
class PackedColor(value: Long) : app.core.Color(value) {
    companion object {
        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        @JvmStatic
        fun alpha(color: Long): Float = Color(color.toULong()).alpha
    }
}
