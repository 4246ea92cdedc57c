package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/*
 * ShapeDrawer's short names over Compose's drawing and placement API. Points and sizes are packed
 * as two floats (x or width in the high 32 bits), colours as Compose's packed colour.
 */

private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun y(packed: Long) = Float.fromBits(packed.toInt())
private fun offset(packed: Long) = Offset(x(packed), y(packed))
private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
private fun color(packed: Long) = Color(packed.toULong())

/** A colour set whose first colour is a (NoticeColors.primary). */
open class c33(@JvmField val a: Long)

/** A DrawScope with the draw calls under their short names. */
open class k51(private val scope: DrawScope) : DrawScope by scope {
    /** The draw context, for the frame-time kind's nb2.W.X. */
    @JvmField val X: el = el(scope.drawContext)

    fun e(): Long = pack(size.width, size.height)

    fun M(): el = X

    companion object {
        /** drawArc with a brush; mask bits 4 and 5 leave topLeft and size at their defaults. */
        @JvmStatic
        fun E0(scope: k51, brush: br4, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: sm4?, mask: Int) {
            val origin = if (mask and 16 != 0) Offset.Zero else offset(topLeft)
            val extent = if (mask and 32 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(x(size), y(size))
            scope.drawArc(brush.brush, startAngle, sweepAngle, useCenter, origin, extent, style = style?.stroke ?: Fill)
        }

        /** drawPath in one colour; mask bit 3 fills instead of the given stroke. */
        @JvmStatic
        fun U(scope: k51, path: nc, color: Long, style: sm4?, mask: Int) {
            val drawStyle: DrawStyle = if (mask and 8 != 0 || style == null) Fill else style.stroke
            scope.drawPath(path.path, color(color), style = drawStyle)
        }

        /** drawLine from start to end with the given cap (0 butt, 1 round, 2 square). */
        @JvmStatic
        fun b0(scope: k51, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
            scope.drawLine(color(color), offset(start), offset(end), strokeWidth, sm4.cap(cap))
        }

        /** drawCircle, filled unless a stroke is given. */
        @JvmStatic
        fun r(scope: k51, color: Long, radius: Float, center: Long, style: sm4?, mask: Int) {
            scope.drawCircle(color(color), radius, offset(center), style = style?.stroke ?: Fill)
        }

        /** Fills the outline with the brush. */
        @JvmStatic
        fun S(scope: k51, outline: ib, brush: ix) {
            scope.drawPath(outline.path, brush.brush)
        }
    }
}

/** A content draw scope: a() draws the content; W is the scope itself. */
class nb2(private val content: ContentDrawScope) : k51(content) {
    @JvmField val W: k51 = this

    fun a() = content.drawContent()
}

/** The draw context: E/S read and set its size, o/k save and restore its canvas, X its transform. */
class el(private val context: DrawContext) {
    @JvmField val X: y04 = y04(context.transform)

    fun E(): Long = pack(context.size.width, context.size.height)

    fun S(size: Long) {
        context.size = Size(x(size), y(size))
    }

    fun B(): el = this

    fun o() = context.canvas.save()

    fun k() = context.canvas.restore()
}

/** The draw transform: R rotates about a pivot, V translates. */
class y04(private val transform: DrawTransform) : CanvasTransform {
    override fun rotate(degrees: Float, pivot: Long) = R(degrees, pivot)

    fun R(degrees: Float, pivot: Long) = transform.rotate(degrees, offset(pivot))

    fun V(left: Float, top: Float) = transform.translate(left, top)
}

/** A sweep gradient about center (unspecified: the middle) through the boxed colours. */
open class br4(center: Long, colors: List<*>, stops: List<Float>?) {
    @JvmField val brush: Brush = colors.map { color((it as qg0).value) }.let { list ->
        if (stops == null) Brush.sweepGradient(list, offset(center))
        else Brush.sweepGradient(*stops.zip(list).toTypedArray(), center = offset(center))
    }
}

/** A stroke: width, miter, cap and join (0, 1, 2 as Compose numbers them); mask bit 3 keeps the default join. */
open class sm4(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField val stroke = Stroke(
        width,
        if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        if (mask and 4 != 0) Stroke.DefaultCap else cap(cap),
        if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }
    )

    companion object {
        fun cap(cap: Int) = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    }
}

/** A path over an android Path (a): f moves to, e draws a line to, c closes. */
open class nc(@JvmField val a: android.graphics.Path) {
    @JvmField val path: Path = a.asComposePath()

    fun f(x: Float, y: Float) = path.moveTo(x, y)

    fun e(x: Float, y: Float) = path.lineTo(x, y)

    fun c() = path.close()
}

object pc {
    /** A new empty path. */
    @JvmStatic
    fun a() = nc(android.graphics.Path())
}

/** An outline to fill, and the brush that fills it. */
class ib(@JvmField val path: Path)
class ix(@JvmField val brush: Brush)

/** A measured child (Placeable), placed through kg3. */
class lg3(@JvmField val placeable: Placeable)

/** The placement scope: g places at (x, y), k places mirrored in right-to-left layouts. */
class kg3(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun g(placement: kg3, child: lg3, x: Int, y: Int) = with(placement.scope) { child.placeable.place(x, y) }

        @JvmStatic
        fun k(placement: kg3, child: lg3, x: Int, y: Int) = with(placement.scope) { child.placeable.placeRelative(x, y) }
    }
}

/** A Density; c0 rounds dp to whole pixels. */
interface ls2 : Density {
    fun c0(dp: Float): Int = dp.dp.roundToPx()
}

/** A node whose optional animatable (o0) overrides its fixed offset. */
class k15 {
    @JvmField var o0: xf? = null
}

/** An Animatable; d is its current value. */
class xf(private val animatable: Animatable<Float, *>) {
    fun d(): Any = animatable.value
}

/** A one-dimensional animation vector (its value is a). */
class og(@JvmField val a: Float)

/**
 * A frame-driven animation: a is its spec, b the last frame time (Long.MIN_VALUE before the first),
 * c the velocity, e the value.
 */
class o95(@JvmField val a: Spec) {
    @JvmField var b: Long = Long.MIN_VALUE
    @JvmField var c: og = f
    @JvmField var e: Float = 0f

    /** b: the duration; d, e: the value and the velocity after a time, all in nanoseconds. */
    interface Spec {
        fun b(initial: og, target: og, velocity: og): Long
        fun d(playTime: Long, initial: og, target: og, velocity: og): Any
        fun e(playTime: Long, initial: og, target: og, velocity: og): Any
    }

    companion object {
        /** The zero vector. */
        @JvmField val f = og(0f)
    }
}

/** Throws for a when with no matching branch. */
object h {
    @JvmStatic
    fun b(): Nothing = throw NoWhenBranchMatchedException()
}
