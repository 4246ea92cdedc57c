package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** How many lines a flow row's last layout took, and their heights. */
class LineState {
    @JvmField
    var lineCount: Int = 0
}

/** A flow row's overflow state: how many items its last layout showed. */
class OverflowState {
    @JvmField
    var shownItems: Int = 0
}

/**
 * A flow row's layout: children left to right, [horizontalSpacing] dp apart, wrapping to a new
 * line (each [verticalSpacing] dp below the last) when the next child does not fit the width;
 * children are centred vertically in their line.
 */
class FlowMeasurePolicy(
    @JvmField val horizontalArrangement: HorizontalArrangement,
    @JvmField val verticalArrangement: VerticalArrangement,
    @JvmField val horizontalSpacing: Float,
    @JvmField val lineState: LineState,
    @JvmField val verticalSpacing: Float,
    @JvmField val overflowState: OverflowState,
) {
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult = with(scope) {
        val gapX = horizontalSpacing.dp.roundToPx()
        val gapY = verticalSpacing.dp.roundToPx()
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val lines = mutableListOf<MutableList<Placeable>>()
        var lineWidth = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(loose)
            val line = lines.lastOrNull()
            if (line == null || (constraints.hasBoundedWidth && lineWidth + gapX + placeable.width > constraints.maxWidth)) {
                lines.add(mutableListOf(placeable))
                lineWidth = placeable.width
            } else {
                line.add(placeable)
                lineWidth += gapX + placeable.width
            }
        }
        val heights = lines.map { line -> line.maxOf { it.height } }
        val contentWidth = lines.maxOfOrNull { line -> line.sumOf { it.width } + gapX * (line.size - 1) } ?: 0
        val contentHeight = heights.sum() + gapY * (lines.size - 1).coerceAtLeast(0)
        lineState.lineCount = lines.size
        overflowState.shownItems = measurables.size
        val width = contentWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = contentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            var y = 0
            lines.forEachIndexed { index, line ->
                var x = 0
                for (placeable in line) {
                    placeable.placeRelative(x, y + (heights[index] - placeable.height) / 2)
                    x += placeable.width + gapX
                }
                y += heights[index] + gapY
            }
        }
    }
}

/** The flow row's node measure policy, handing its children to [FlowMeasurePolicy]. */
class MultiContentPolicy(@JvmField val policy: FlowMeasurePolicy) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        policy.measure(this, measurables, constraints)
}

/** The flow row's children: each content of [contents] in turn. The kind only tells the callers apart. */
class FlowContent(@JvmField val kind: Int, @JvmField val contents: List<*>) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        for (content in contents) (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}

/** One content of a flow row: the row's content lambda (called without a row scope). The kind only tells the callers apart. */
class FlowItemContent(@JvmField val content: Function3<*, *, *, *>, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(null, composer, 0)
}
