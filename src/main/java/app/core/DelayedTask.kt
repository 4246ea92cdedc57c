/*
 * Two suspend helpers: one runs a request under a time limit and reports whether it finished, the
 * other springs an offset animation to a target.
 */
package app.core

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** Compose's Offset: the magnifier animations' packed value. */
private typealias AnimationValue = androidx.compose.ui.geometry.Offset

suspend fun MainViewModel.awaitFlowResult(startMillis: Long): Boolean {
    val request = RequestWrapper(this, null, 6)
    // withTimeoutOrNull yields null once startMillis elapses, so the result is false on timeout
    // and true only when the request returns a non-null value in time.
    val result = withTimeoutOrNull(startMillis, request)
    return result != null
}

private suspend fun Animatable<AnimationValue, *>.animateFromStart(startMillis: Long) {
    animateTo(AnimationValue(startMillis), AnimationSpecs.defaultSpring)
}

