package app.core

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/*
 * The names ActionButtonRow declares, joined to Compose: its enter and exit transitions (sealed
 * classes in Compose, so carried rather than extended) and their fade builders.
 */

/** Compose's EnterTransition under its short name. */
class oa1(@JvmField val transition: EnterTransition)

/** Compose's ExitTransition under its short name. */
class sc1(@JvmField val transition: ExitTransition)

/** Compose's fadeIn (b) and fadeOut (c); defaults bit 1 takes the default spec. */
object ja1 {
    @JvmStatic
    fun b(spec: FiniteAnimationSpec<Float>?, defaults: Int): oa1 =
        oa1(if (spec == null || defaults and 1 != 0) fadeIn() else fadeIn(spec))

    @JvmStatic
    fun c(spec: FiniteAnimationSpec<Float>?, defaults: Int): sc1 =
        sc1(if (spec == null || defaults and 1 != 0) fadeOut() else fadeOut(spec))
}
