/*
 * Draws the activation ring into a DrawScope in three layers, each later one over the earlier.
 * First comes a faint full circle, then the progress arc, then a dot on the ring.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.cos
import kotlin.math.sin

/**
 * The activation ring's drawing (UiHelpers.showActivationProgress): a faint full track, the
 * progress arc from the top over [sweep] degrees, and a dot orbiting the ring at [orbitAngle].
 */
class ActivationRingDrawer(@JvmField val orbitAngle: Float, @JvmField val sweep: lk4<*>) : hp1 {
    /**
     * The untyped argument is the DrawScope to draw into.
     */
    override fun j(p1: Any?): Any? {
        val scope = p1 as DrawScope
        // The same colour is used for all three layers; the track alone takes 15% alpha.
        val accent = Color(fr3.j.toULong())
        // The stroke is 8 dp in pixels, so a density of 2.5 gives 20 px.
        val width = 8f * scope.density
        // Taking off the stroke width keeps the stroke inside the box. For example, a 200 px box
        // with a 20 px stroke gives a radius of 90, so the outer edge lands at 100.
        val radius = (scope.size.minDimension - width) / 2f
        scope.drawCircle(accent.copy(alpha = 0.15f), radius, style = Stroke(width))
        // In Compose, -90 degrees is twelve o'clock and angles run clockwise, so a sweep of 180
        // fills the right half. Passing false for useCenter draws an open arc rather than a wedge.
        scope.drawArc(
            accent, -90f, (sweep.value as Number).toFloat(), false,
            topLeft = Offset(scope.center.x - radius, scope.center.y - radius),
            size = androidx.compose.ui.geometry.Size(radius * 2, radius * 2),
            style = Stroke(width, cap = StrokeCap.Round),
        )
        // Subtracting 90 puts orbitAngle 0 at the top. An orbitAngle of 90 gives 0 radians, which
        // puts the dot at the centre plus the radius on x, the right edge.
        val angle = Math.toRadians((orbitAngle - 90f).toDouble())
        scope.drawCircle(accent, width * 0.6f, Offset(scope.center.x + radius * cos(angle).toFloat(), scope.center.y + radius * sin(angle).toFloat()))
        return Unit
    }
}
