package app.core

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** Compose's rememberInfiniteTransition and animateFloat ([dy1]) under the flag's names. */
object InfiniteTransitions {
    @JvmStatic
    fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): InfiniteTransition = dy1.H(label, composer, changed)

    /** transition.animateFloat(initial, target, spec, label); its value is read through [FloatAnimation.state]. */
    @JvmStatic
    fun animateFloat(
        transition: InfiniteTransition, initial: Float, target: Float, spec: InfiniteRepeatableSpec<*>, label: String,
        composer: Composer, changed: Int, mask: Int,
    ): FloatAnimation = FloatAnimation(dy1.j(transition, initial, target, spec, label, composer, changed, mask).Y)

    class FloatAnimation(@JvmField val state: State<Float>)
}
