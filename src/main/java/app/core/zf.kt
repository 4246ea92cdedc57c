/*
 * Lets Java callers run animateFloatAsState and animateValueAsState with a raw Composer: each
 * method casts a composable lambda to a (Composer, Int) function, calls it with 0, and wraps the
 * resulting State in an lk4.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** animateFloatAsState (b) and animateValueAsState (c) under their short name. */
object zf {
    /**
     * The changed and mask arguments are ignored, so the label and spec are always passed as
     * given.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(target: Float, spec: AnimationSpec<*>, label: String, composer: Composer, changed: Int, mask: Int): lk4<Float> {
        val state = (@Composable { animateFloatAsState(target, spec as AnimationSpec<Float>, label = label) } as (Composer, Int) -> State<Float>)(composer, 0)
        // value reads state.value on every access, so each read gives the current animated frame.
        return object : lk4<Float> { override val value get() = state.value }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        target: Any?, converter: TwoWayConverter<Any?, AnimationVector>, spec: AnimationSpec<Any?>, threshold: Any?, label: String,
        composer: Composer, changed: Int, mask: Int
    ): lk4<Any?> {
        // threshold is passed as the visibility threshold, and converter maps each value to an
        // AnimationVector.
        val state = (@Composable { animateValueAsState(target, converter, spec, threshold, label) } as (Composer, Int) -> State<Any?>)(composer, 0)
        return object : lk4<Any?> { override val value get() = state.value }
    }
}
