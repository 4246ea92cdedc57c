package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * Compose's DrawScope under the scan indicator's names: a [k51] with its draw context, dp to px,
 * and arcs, circles and paths over packed colours, points (x high, y low) and sizes.
 */
class DrawTarget(scope: DrawScope) : k51(scope) {
    fun getDrawContext(): el = X

    fun toPx(dp: Float): Float = dp.dp.toPx()

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style). */
    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeStyle) {
        val extent = offsetOf(size)
        drawArc(Color(color.toULong()), startAngle, sweepAngle, false, offsetOf(topLeft), Size(extent.x, extent.y), style = style.stroke)
    }

    companion object {
        /** drawCircle in one colour, filled unless a stroke is given. */
        @JvmStatic
        fun drawCircle(scope: DrawTarget, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            k51.r(scope, color, radius, center, style, mask)

        /** drawCircle with a brush, filled unless a stroke is given. */
        @JvmStatic
        fun drawCircleWithBrush(scope: DrawTarget, brush: Brush, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            scope.drawCircle(brush, radius, offsetOf(center), style = style?.stroke ?: Fill)

        /** drawArc with a sweep brush (k51.E0). */
        @JvmStatic
        fun drawArcWithBrush(
            scope: DrawTarget, brush: SweepBrush, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long,
            style: StrokeStyle?, mask: Int
        ) = k51.E0(scope, brush, startAngle, sweepAngle, useCenter, topLeft, size, style, mask)

        /** drawPath in one colour (k51.U). */
        @JvmStatic
        fun drawPath(scope: DrawTarget, path: PathShape, color: Long, style: StrokeStyle?, mask: Int) = k51.U(scope, path, color, style, mask)
    }
}
