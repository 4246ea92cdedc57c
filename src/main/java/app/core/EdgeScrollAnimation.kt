/*
 * Builds a text-drag handler that flings through flingHandler along the scroll orientation, with
 * applyDirection used both before and after the fling. It writes the consumed value into that one
 * axis of the earlier scroll.value and keeps the other axis as it was.
 */
package app.core

/** Flings along the scroll orientation and stores the resulting velocity in [scroll]. */
internal fun ScrollPosition.edgeScrollAnimation(
    scroll: ScrollState,
    available: Long
): suspend (ScrollEvent.TextDrag) -> Unit = { scrollEvent ->
    val scope = ScrollScopeAdapter(1, this, scrollEvent)
    val handler = flingHandler
    val start = scroll.value
    val velocity = applyDirection(
        if (orientation == Orientation.Horizontal) VelocityBits.x(available) else VelocityBits.y(available)
    )
    val consumed = applyDirection(handler.fling(scope, velocity))
    scroll.value = if (orientation == Orientation.Horizontal) {
        VelocityBits.copy(start, x = consumed)
    } else {
        VelocityBits.copy(start, y = consumed)
    }
}
