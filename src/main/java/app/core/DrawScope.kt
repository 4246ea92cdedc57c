package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Compose's DrawScope as the flag drawings use it: [getSize] packs the size (width's float bits
 * high, height's low), and the draw calls take packed colours, offsets and sizes with Compose's
 * own default masks (a set bit leaves that argument at Compose's default).
 */
class DrawScope(@JvmField val scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun getSize(): Long = pack(scope.size.width, scope.size.height)

    /** dp to pixels at the scope's density. */
    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    companion object {
        /** The app's scope around Compose's own. */
        @JvmStatic
        fun of(scope: androidx.compose.ui.graphics.drawscope.DrawScope): DrawScope = DrawScope(scope)

        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun size(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun color(packed: Long) = Color(packed.toULong())

        /** drawRect(color, topLeft, size, alpha): mask bit 1 topLeft, 2 size, 3 alpha. */
        @JvmStatic
        fun drawRect(s: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
            val extent = if (mask and 4 != 0) Size(s.scope.size.width - origin.x, s.scope.size.height - origin.y) else size(size)
            s.scope.drawRect(color(color), origin, extent, if (mask and 8 != 0) 1f else alpha)
        }

        /** drawRect(brush, topLeft, size, alpha): mask bit 1 topLeft, 2 size, 3 alpha. */
        @JvmStatic
        fun drawBrushRect(s: DrawScope, brush: GradientBrush, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
            val extent = if (mask and 4 != 0) Size(s.scope.size.width - origin.x, s.scope.size.height - origin.y) else size(size)
            s.scope.drawRect(brush.brush, origin, extent, if (mask and 8 != 0) 1f else alpha)
        }

        /** drawCircle(color, radius, center): mask bit 1 radius, 2 center. */
        @JvmStatic
        fun drawCircle(s: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
            s.scope.drawCircle(
                color(color),
                if (mask and 2 != 0) s.scope.size.minDimension / 2f else radius,
                if (mask and 4 != 0) s.scope.center else offset(center),
            )
        }

        /** drawCircle(brush, radius, center): mask bit 1 radius, 2 center. */
        @JvmStatic
        fun drawCircleBrush(s: DrawScope, brush: Brush, radius: Float, center: Long, style: Any?, mask: Int) {
            s.scope.drawCircle(
                brush,
                if (mask and 2 != 0) s.scope.size.minDimension / 2f else radius,
                if (mask and 4 != 0) s.scope.center else offset(center),
            )
        }

        /** drawPath(path, color). */
        @JvmStatic
        fun drawPath(s: DrawScope, path: PathBuilder, color: Long, style: Any?, mask: Int) {
            s.scope.drawPath(path.path, color(color))
        }

        /** drawLine(color, start, end, strokeWidth): mask bit 3 strokeWidth. */
        @JvmStatic
        fun drawLine(s: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
            s.scope.drawLine(color(color), offset(start), offset(end), if (mask and 8 != 0) 0f else strokeWidth)
        }
    }
}

/** Brush.linearGradient(colors, start, end) over the app's boxed colours and packed offsets. */
class GradientBrush(colors: List<*>, start: Long, end: Long) {
    @JvmField
    val brush: Brush = Brush.linearGradient(
        colors.map { Color(((it as app.core.Color).value).toULong()) },
        Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt())),
        Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt())),
    )
}

/** Compose's Path as the flags build it (moveTo, lineTo, close). */
class PathBuilder {
    @JvmField
    val path: androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()

    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)

    fun close() = path.close()
}

/** Path() under the flags' name. */
object Paths {
    @JvmStatic
    fun create(): PathBuilder = PathBuilder()
}
