package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A dot filling the canvas in one colour (packed). kind only tells the call sites apart. */
class TintedDot(@JvmField val color: Long, @JvmField val kind: Int) : ComposeBlock {
    override fun invoke(scope: Any?): Any? {
        scope as DrawScope
        scope.drawCircle(Color(color.toULong()))
        return Unit
    }
}
