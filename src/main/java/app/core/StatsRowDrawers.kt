package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/*
 * The two drawings of SortedItemBlock's row (written from its calls): the samples' chart and the
 * direction marker. The two longs are packed colours: the first when highlighted, else the second.
 */

/** The chart: the samples (numbers) as a line across the canvas, scaled to their own range. */
class ho3(private val items: List<*>, private val color: Long, private val highlighted: Boolean, private val otherColor: Long) : hp1 {
    override fun j(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val values = items.filterIsInstance<Number>().map { it.toFloat() }
        if (values.size < 2) return Unit
        val min = values.min()
        val span = (values.max() - min).takeIf { it > 0f } ?: 1f
        val (w, h) = scope.size.width to scope.size.height
        val path = Path()
        values.forEachIndexed { i, v ->
            val x = w * i / (values.size - 1)
            val y = h - h * (v - min) / span
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        scope.drawPath(path, Color((if (highlighted) color else otherColor).toULong()), style = Stroke(width = 2f))
        return Unit
    }
}

/** The marker: a track filled to progress from the bottom (descending) or the top. */
class io3(private val color: Long, private val highlighted: Boolean, private val otherColor: Long, private val progress: Float, private val descending: Boolean) : hp1 {
    override fun j(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val tint = Color((if (highlighted) color else otherColor).toULong())
        val (w, h) = scope.size.width to scope.size.height
        scope.drawRect(tint.copy(alpha = 0.2f), Offset.Zero, scope.size)
        val filled = h * progress.coerceIn(0f, 1f)
        scope.drawRect(tint, Offset(0f, if (descending) h - filled else 0f), Size(w, filled))
        return Unit
    }
}
