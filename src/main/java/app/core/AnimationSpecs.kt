package app.core

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

/** Compose's animation-spec makers whose Java names are mangled. */
object AnimationSpecs {
    /** spring() with its defaults, for the magnifier's Offset animations. */
    @JvmField
    val defaultSpring: SpringSpec<Offset> = spring()

    /** infiniteRepeatable(animation, repeatMode), starting at once. */
    @JvmStatic
    fun <T> infinite(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, repeatMode)

    /** infiniteRepeatable(animation, repeatMode) with Compose's default mask (bit 1 repeatMode). */
    @JvmStatic
    fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if (mask and 2 != 0) RepeatMode.Restart else repeatMode)

    /** tween(durationMillis, easing) with Compose's default mask (bit 1 delay, 2 easing). */
    @JvmStatic
    fun <T> tween(durationMillis: Int, easing: Easing, mask: Int): TweenSpec<T> =
        tween(durationMillis, 0, if (mask and 4 != 0) FastOutSlowInEasing else easing)
}
