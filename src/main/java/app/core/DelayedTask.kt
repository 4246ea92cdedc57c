package app.core

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Suspends only as long as limiter.acquire does; startMillis is passed straight through.
 */
private suspend fun Session.delayThenAcquire(startMillis: Long) {
    limiter.acquire(startMillis)
}

private suspend fun Connection.delayThenCheckIdle(startMillis: Long) {
        // Waits the full startMillis before checking, so a connection closed meanwhile is left
        // alone.
        delay(startMillis)
        synchronized(lock) {
            // The state is checked under lock so the check and the close happen as one step.
            if (!isClosed && state != ConnectionState.CLOSING && state != ConnectionState.CLOSED) {
                this@delayThenCheckIdle.toString()
                channel.close()
                release()
                notifyClosed()
            }
        }
    }

suspend fun MainViewModel.awaitFlowResult(startMillis: Long): Boolean {
    val request = RequestWrapper(this, null, 6)
    // Gives false when the timeout elapses or the block yields null.
    val result = withTimeoutOrNull(startMillis, request)
    return result != null
}

private suspend fun ViewState.animateOutAndClear(startMillis: Long) {
    val anim = animatable
    val start = AnimationValue(startMillis)
    // Snapping first makes the animation always start from startMillis, whatever the current
    // value.
    anim.snapTo(start)
    val target = AnimationValue(0L)
    // Both halves hold the raw bits of 1.0f
    val thresholdBits = (1.0F.toRawBits().toLong() shl 32) or (1.0F.toRawBits().toLong() and 0xffffffffL)
    val spec = springSpec(0.0F, 400.0F, AnimationValue(thresholdBits), 1)
    anim.animateTo(target, spec)
    // Runs only after animateTo returns, so an interrupted animation leaves the state set.
    state.value = null
}

private suspend fun Animatable<AnimationValue, *>.animateFromStart(startMillis: Long) {
    animateTo(AnimationValue(startMillis), AnimationSpecs.defaultSpring)
}

private suspend fun DelegatingDensity.cancelPendingAfter(startMillis: Long) {
        // The two delays total startMillis; if startMillis is under 8, the first returns at once.
        delay(startMillis - 8L)
        delay(8L)
        // Read once so the null check and the resume use the same continuation.
        val continuation = pendingContinuation
        if (continuation != null) {
            val abort = DelayedAbort(startMillis)
            continuation.resumeWith(Result.failure(abort))
        }
    }

private suspend fun MagnifierPlacementNode.animatePlacementFromStart(startMillis: Long) {
    magnifierPlacement.animateTo(AnimationValue(startMillis), AnimationSpecs.defaultSpring)
}
