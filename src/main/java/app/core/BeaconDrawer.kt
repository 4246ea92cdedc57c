package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate

/**
 * The notice badge's emblem (the same drawing as ShapeDrawer kind 1, which stays left out): a
 * 220-degree arc in a sweep of the kind's colour, turned by [orbit] degrees about the centre, and a
 * shield with the kind's mark: an exclamation for the two security kinds (ordinals 0 and 2), an
 * upward chevron for an update (1) and a tick for info (3). kind only tells the call sites apart.
 */
class BeaconDrawer(@JvmField val orbit: Float, @JvmField val colors: NoticeColors, @JvmField val noticeKind: NoticeKind, @JvmField val kind: Int) :
    ComposeBlock {
    override fun invoke(scope: Any?): Any? {
        scope as DrawScope
        val primary = Color(colors.primary.toULong())
        val width = scope.size.width
        val height = scope.size.height
        scope.rotate(orbit, Offset(width * 0.5f, height * 0.5f)) {
            val sweep = Brush.sweepGradient(
                listOf(Color.Transparent, primary.copy(alpha = 0.72f), Color(fr3.j.toULong()).copy(alpha = 0.55f), Color.Transparent)
            )
            drawArc(sweep, 0f, 220f, false, style = Stroke(1.6f))
        }
        // A 12% of width margin on every side; (x, y) below are fractions of the inner box.
        val margin = width * 0.12f
        val w = width - 2f * margin
        val h = height - 2f * margin
        fun at(x: Float, y: Float) = Offset(x * w + margin, y * h + margin)
        val shield = Path().apply {
            at(0.5f, 0.06f).let { moveTo(it.x, it.y) }
            at(0.9f, 0.22f).let { lineTo(it.x, it.y) }
            at(0.86f, 0.6f).let { lineTo(it.x, it.y) }
            quadraticTo(0.72f * w + margin, 0.84f * h + margin, 0.5f * w + margin, 0.95f * h + margin)
            quadraticTo(0.28f * w + margin, 0.84f * h + margin, 0.14f * w + margin, 0.6f * h + margin)
            at(0.1f, 0.22f).let { lineTo(it.x, it.y) }
            close()
        }
        val round = Stroke(2.2f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        scope.drawPath(shield, primary.copy(alpha = 0.18f))
        scope.drawPath(shield, primary, style = round)
        val mark = Stroke(2.4f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        when (noticeKind) {
            NoticeKind.UPDATE_INFO -> {
                val chevron = Path().apply {
                    at(0.34f, 0.52f).let { moveTo(it.x, it.y) }
                    at(0.5f, 0.33f).let { lineTo(it.x, it.y) }
                    at(0.66f, 0.52f).let { lineTo(it.x, it.y) }
                }
                scope.drawPath(chevron, primary, style = mark)
                scope.drawLine(primary, at(0.5f, 0.35f), at(0.5f, 0.69f), 2.4f, StrokeCap.Round)
            }
            NoticeKind.INFO -> {
                val tick = Path().apply {
                    at(0.33f, 0.53f).let { moveTo(it.x, it.y) }
                    at(0.46f, 0.65f).let { lineTo(it.x, it.y) }
                    at(0.68f, 0.38f).let { lineTo(it.x, it.y) }
                }
                scope.drawPath(tick, primary, style = mark)
            }
            else -> {
                scope.drawLine(primary, at(0.5f, 0.3f), at(0.5f, 0.56f), 2.6f, StrokeCap.Round)
                scope.drawCircle(primary, w * 0.055f, at(0.5f, 0.7f))
            }
        }
        return Unit
    }
}
