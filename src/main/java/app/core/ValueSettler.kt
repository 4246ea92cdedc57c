/*
 * Moves a slider state toward a target value: it returns when the value already matches, writes
 * the target directly when not animated, and otherwise hands the target and an optional snap key
 * to b81.a.
 */
package app.core

import app.core.b81
import app.core.f31
import app.core.fk1
import app.core.i00
import app.core.ow1
import app.core.pk3
import app.core.r52
import app.core.xf

class ValueSettler(
    private val sliderState: xf,
    private val targetValue: Float,
    private val animated: Boolean,
    private val thresholds: i00,
    private val onFinished: r52
) {
    suspend fun settle() {
        val current = sliderState.e.value.W
        if (f31.b(current, targetValue)) return

        if (!animated) {
            sliderState.e(f31(targetValue))
        } else {
            // Interaction that matches the value currently targeted
            val snapKey: r52? = when {
                f31.b(current, 0f) -> pk3(0L)
                f31.b(current, thresholds.a) -> ow1()
                f31.b(current, 0f) -> fk1()
                else -> null
            }
            // onFinished is passed only here, so neither the early return nor the unanimated path
            // passes it on.
            b81.a(sliderState, targetValue, snapKey, onFinished)
        }
    }
}
