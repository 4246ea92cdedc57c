package app.core

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** spring() under its short name, with Kotlin's default mask (bit 1: damping ratio, bit 2: stiffness). */
object bs2 {
    /** roundToLong: the nearest whole number. */
    @JvmStatic
    fun W(value: Float): Long = Math.round(value.toDouble())

    @JvmStatic
    fun b0(dampingRatio: Float, stiffness: Float, threshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        threshold
    )
}
