/*
 * Drives edge-stretch overscroll effects from drags and flings. Sizes and positions are packed
 * into Longs, with the first float's bits in the high 32 bits and the second's in the low 32.
 * updateSize must run before pulls or flings, because every pull divides by the stored size and
 * fling treats an empty size as having no edges. The pull methods turn a drag into a fraction of
 * the size, feed it to one edge effect, and return a pixel delta. fling hands stretched edges
 * their share of the velocity first, passes the rest to the producer, and absorbs whatever the
 * producer leaves. releaseEdges and notifyChanged write pendingState so observers can redraw.
 */
package app.core

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

class OverscrollController(
    context: Context,
    val density: Density,
    cachedCanvasOrig: Long,
    cb: ScrollConfig
) {
    var consumed: Boolean = false
    /**
     * The effects are built with the colour that SizeConverter derives from cachedCanvasOrig.
     */
    val edgeEffects: EdgeEffects = EdgeEffects(context, SizeConverter.toArgb(cachedCanvasOrig))
    val enabled: Boolean = true
    val implementation: DrawModifierNode
    /**
     * notifyChanged writes Unit here whenever an effect still needs drawing.
     */
    val pendingState: MutableState<Unit> = MutableState(Unit, NetworkUtils.statePolicy)
    /**
     * Packed width and height as floats; it stays 0 until updateSize runs.
     */
    var size: Long = 0
    var previousSize: Long = -1L
    /**
     * Holds a packed position rather than a speed; the initial marker makes currentVelocity fall
     * back to the centre.
     */
    var velocity: Long = 0x7FC000007FC00000L
    
    init {
        val callback = RedrawCallback(0, this)
        val input = InputHandlerNode(null, null, callback)
        // SDK 31 and newer get EdgeEffectNode; older releases get LegacyEdgeEffectNode, which also
        // receives cb.
        implementation = if (android.os.Build.VERSION.SDK_INT >= 31) {
            EdgeEffectNode(input, this, edgeEffects)
        } else {
            LegacyEdgeEffectNode(input, this, edgeEffects, cb)
        }
    }

    /**
     * Before SDK 31, an effect that is still animating ignores the absorb.
     */
    private fun absorb(effect: android.widget.EdgeEffect, velocity: Int) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            effect.onAbsorb(velocity)
        } else if (effect.isFinished) {
            effect.onAbsorb(velocity)
        }
    }

    /**
     * Returns the position as a fraction of the size on each axis, packed the same way, so
     * position (50, 100) in a 200 by 400 size gives (0.25, 0.25). A zero size gives non-finite
     * fractions.
     */
    fun currentVelocity(): Long {
        var position = velocity
        // An unspecified position falls back to the centre of the container
        if ((0x7fffffff7fffffffL and position) == 0x7FC000007FC00000L) {
            position = SizeMath.center(size)
        }
        val x = java.lang.Float.intBitsToFloat((position shr 32).toInt()) / java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt()) / java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val packedX = java.lang.Float.floatToRawIntBits(x).toLong()
        return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL) or (packedX shl 32)
    }

    public fun notifyChanged() {
        if (enabled) {
            // enabled is always true, so every call writes pendingState.
            pendingState.value = Unit
        }
    }

    /**
     * Takes the low half of the drag as a fraction of the height and passes it negated to
     * bottomEffect, with 1 minus the high half of currentVelocity as the displacement. On SDK 31
     * and newer, pullWithDistance reports the distance it consumed; older releases treat the whole
     * pull as consumed. With height 400 and a drag of -40, dy is 0.1, and on old releases the
     * result is -40. When the effect still has distance left after the pull, the raw drag is
     * returned instead.
     */
    public fun pullBottom(dragAmount: Long): Float {
        val velY = java.lang.Float.intBitsToFloat((currentVelocity() shr 32).toInt())
        val dragY = java.lang.Float.intBitsToFloat((dragAmount and 0xFFFFFFFFL).toInt())
        val relY = dragY / java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val effect = edgeEffects.bottomEffect()
        val dy = -relY
        val pullDistance = if (android.os.Build.VERSION.SDK_INT >= 31) {
            effect.pullWithDistance(dy, 1.0f - velY).let { -it }
        } else {
            effect.onPull(dy, 1.0f - velY)
            -dy
        }
        val visualDelta = pullDistance * java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val remaining = if (android.os.Build.VERSION.SDK_INT >= 31) effect.currentDistance() else 0.0f
        return if (remaining == 0.0f) visualDelta else dragY
    }

    public fun pullTop(dragAmount: Long): Float {
        // Unlike pullBottom, this reads the drag and size from their high halves and the position
        // fraction from the low half, and uses the pull without negation.
        val velY = java.lang.Float.intBitsToFloat(currentVelocity().toInt())
        val dragY = java.lang.Float.intBitsToFloat((dragAmount ushr 32).toInt())
        val relY = dragY / java.lang.Float.intBitsToFloat((size ushr 32).toInt())
        val effect = edgeEffects.leftEffect()
        val dy = relY
        val pullDistance = if (android.os.Build.VERSION.SDK_INT >= 31) {
            effect.pullWithDistance(dy, 1.0f - velY)
        } else {
            effect.onPull(dy, 1.0f - velY)
            dy
        }
        val visualDelta = pullDistance * java.lang.Float.intBitsToFloat((size ushr 32).toInt())
        val remaining = if (android.os.Build.VERSION.SDK_INT >= 31) effect.currentDistance() else 0.0f
        return if (remaining == 0.0f) visualDelta else dragY
    }

    public fun pullLeft(dragAmount: Long): Float {
        // The position fraction is passed directly as the displacement here, not as 1 minus it.
        val velY = java.lang.Float.intBitsToFloat((currentVelocity().toInt() and 0xFFFFFFFF.toInt()))
        val dragY = java.lang.Float.intBitsToFloat((dragAmount ushr 32).toInt())
        val relY = dragY / java.lang.Float.intBitsToFloat((size ushr 32).toInt())
        val effect = edgeEffects.rightEffect()
        val dy = -relY
        val pullDistance = if (android.os.Build.VERSION.SDK_INT >= 31) {
            effect.pullWithDistance(dy, velY).let { -it }
        } else {
            effect.onPull(dy, velY)
            -dy
        }
        val visualDelta = pullDistance * java.lang.Float.intBitsToFloat((size ushr 32).toInt())
        val remaining = if (android.os.Build.VERSION.SDK_INT >= 31) effect.currentDistance() else 0.0f
        return if (remaining == 0.0f) visualDelta else dragY
    }

    public fun pullRight(dragAmount: Long): Float {
        // Like pullBottom, this reads the low halves, but it pulls with a positive dy and passes
        // the position fraction unchanged.
        val velY = java.lang.Float.intBitsToFloat((currentVelocity() shr 32).toInt())
        val dragY = java.lang.Float.intBitsToFloat((dragAmount and 0xFFFFFFFFL).toInt())
        val relY = dragY / java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val effect = edgeEffects.topEffect()
        val dy = relY
        val pullDistance = if (android.os.Build.VERSION.SDK_INT >= 31) {
            effect.pullWithDistance(dy, velY)
        } else {
            effect.onPull(dy, velY)
            dy
        }
        val visualDelta = pullDistance * java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val remaining = if (android.os.Build.VERSION.SDK_INT >= 31) effect.currentDistance() else 0.0f
        return if (remaining == 0.0f) visualDelta else dragY
    }

    /**
     * firstSize is true while the old size is still 0. A change rounds the new size to whole
     * pixels, stores it on the effects and resizes each effect that exists. Edges are released
     * only when a non-zero size changes, so going from 0 to (100, 200) only resizes, while going
     * from (100, 200) to (120, 200) also releases.
     */
    fun updateSize(newSize: Long): Unit {
        val firstSize = PackedSize.areEqual(size, 0L)
        val sizeChanged = !PackedSize.areEqual(newSize, size)
        size = newSize
        if (sizeChanged) {
            val width = MathUtils.roundToInt(java.lang.Float.intBitsToFloat((newSize shr 32).toInt()))
            val packed = (MathUtils.roundToInt(java.lang.Float.intBitsToFloat((newSize and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL) or
                    (width.toLong() shl 32)
            val state = edgeEffects
            state.size = packed
            val w = (packed shr 32).toInt()
            val h = (packed and 0xFFFFFFFFL).toInt()
            // Horizontal edges take the size swapped
            state.top?.setSize(w, h)
            state.bottom?.setSize(w, h)
            state.left?.setSize(h, w)
            state.right?.setSize(h, w)
            state.topNegation?.setSize(w, h)
            state.bottomNegation?.setSize(w, h)
            state.leftNegation?.setSize(h, w)
            state.rightNegation?.setSize(h, w)
        }
        if (!firstSize && sizeChanged) {
            releaseEdges()
        }
    }

    /**
     * Releases only the four main edges, not the negation ones, and notifies once if any of them
     * is still unfinished afterwards.
     */
    public fun releaseEdges() {
        val state = edgeEffects
        var changed = false
        val top = state.top
        if (top != null) {
            top.onRelease()
            changed = !top.isFinished
        }
        val bottom = state.bottom
        if (bottom != null) {
            bottom.onRelease()
            changed = !bottom.isFinished || changed
        }
        val start = state.left
        if (start != null) {
            start.onRelease()
            changed = !start.isFinished || changed
        }
        val end = state.right
        if (end != null) {
            end.onRelease()
            changed = !end.isFinished || changed
        }
        if (changed) {
            notifyChanged()
        }
    }

    /**
     * With an empty size, the whole velocity goes to the producer and no edge reacts. Otherwise a
     * stretched edge on the side the fling moves away from first takes velocity, and the producer
     * receives the rest. Whatever the producer does not consume is absorbed by the edge on the
     * opposite side of its sign. For example, x velocity -1000 with the left edge stretched, and
     * releaseWithVelocity returning -300, leaves -700 for the producer. If the producer consumes
     * -500, the leftover of -200 makes rightEffect absorb 200.
     */
    suspend fun fling(velocity: Long, producer: suspend (Offset) -> Offset) {
        if (PackedSize.isEmpty(size)) {
            producer(Offset(velocity))
            return
        }
        val width = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val height = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        // Let stretched edges take their share of the velocity first
        val consumedX = if (EdgeEffects.isStretched(edgeEffects.left) && Offset.getX(velocity) < 0.0f) {
            FlingRelease.releaseWithVelocity(edgeEffects.leftEffect(), Offset.getX(velocity), width, density)
        } else if (EdgeEffects.isStretched(edgeEffects.right) && Offset.getX(velocity) > 0.0f) {
            -FlingRelease.releaseWithVelocity(edgeEffects.rightEffect(), -Offset.getX(velocity), width, density)
        } else {
            0.0f
        }
        val consumedY = if (EdgeEffects.isStretched(edgeEffects.top) && Offset.getY(velocity) < 0.0f) {
            FlingRelease.releaseWithVelocity(edgeEffects.topEffect(), Offset.getY(velocity), height, density)
        } else if (EdgeEffects.isStretched(edgeEffects.bottom) && Offset.getY(velocity) > 0.0f) {
            -FlingRelease.releaseWithVelocity(edgeEffects.bottomEffect(), -Offset.getY(velocity), height, density)
        } else {
            0.0f
        }
        val flingVelocity = OffsetPacking.pack(consumedX, consumedY)
        // A negated zero share packs to a non-zero bit pattern, so this also notifies in that
        // case.
        if (flingVelocity != 0L) {
            notifyChanged()
        }
        val pre = Offset.minus(velocity, flingVelocity)
        val remaining = producer(Offset(pre))
        val leftover = Offset.minus(pre, remaining.packed)
        consumed = false
        if (Offset.getX(leftover) > 0.0f) {
            absorb(edgeEffects.leftEffect(), MathUtils.roundToInt(Offset.getX(leftover)))
        } else if (Offset.getX(leftover) < 0.0f) {
            absorb(edgeEffects.rightEffect(), -MathUtils.roundToInt(Offset.getX(leftover)))
        }
        if (Offset.getY(leftover) > 0.0f) {
            absorb(edgeEffects.topEffect(), MathUtils.roundToInt(Offset.getY(leftover)))
        } else if (Offset.getY(leftover) < 0.0f) {
            absorb(edgeEffects.bottomEffect(), -MathUtils.roundToInt(Offset.getY(leftover)))
        }
        // Releasing at the end lets the stretched edges settle back once the fling has been handed
        // out.
        releaseEdges()
    }
}
