/*
 * Wraps a layout owner as a density provider that is also a plain continuation, so a suspending
 * block can run against it under a time limit. A caller suspends in awaitState, which records the
 * new state and the continuation. runAfterDelay starts a timer in the owner's scope that resumes
 * that continuation with DelayedAbort, and it cancels the timer once the block ends. When the
 * wrapper itself is resumed, it removes itself from the owner's pendingDensity under the owner's
 * lock and passes the result on to resultContinuation.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DelegatingDensity(
    val density: LayoutNodeOwner,
    val resultContinuation: CancellableContinuation<Any?>
) : DensityProvider by density, Continuation<Any?> {
    var pendingContinuation: CancellableContinuation<Any?>? = null
    var state = SwitchState.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(data: Result<Any?>) {
        // The owner's lock guards pendingDensity, which the owner also holds. Removal comes before
        // forwarding, so the finished wrapper is gone from that set by the time the result is
        // delivered.
        synchronized(density.lock) { density.pendingDensity.remove(this@DelegatingDensity) }
        resultContinuation.resumeWith(data)
    }
    suspend fun awaitState(newState: SwitchState): Any? = suspendCancellableCoroutine { cont ->
        state = newState
        pendingContinuation = cont
    }
    fun paddingOffset(): Long {
        val localSize = density.localToRoot(NodeCoordinator.of(density).layoutState.size)
        val currentSize = density.size
        // localSize holds float bits and size holds integers. Each axis gets half of any excess,
        // floored at zero: a local width of 300f against a width of 200 gives 50f, and a smaller
        // local width gives 0.
        val paddingX = maxOf(0f, Float.fromBits((localSize shr 32).toInt()) - (currentSize shr 32).toInt()) / 2f
        val paddingY = maxOf(0f, Float.fromBits((localSize and 0xFFFFFFFFL).toInt()) - (currentSize and 0xFFFFFFFFL).toInt()) / 2f
        // Packs both paddings as raw float bits: x in the high word, y in the low word.
        return paddingX.toRawBits().toLong() shl 32 or (paddingY.toRawBits().toLong() and 0xFFFFFFFFL)
    }
    fun layoutState(): LayoutState = NodeCoordinator.of(density).layoutState
    suspend fun runAfterDelay(millis: Long, block: suspend DelegatingDensity.() -> Any?): Any? {
        // A zero or negative limit aborts any waiting continuation at once, before the block
        // starts.
        if (millis <= 0) {
            pendingContinuation?.let {
                it.resumeWithException(DelayedAbort(millis))
            }
        }
        val job = density.scope.launch {
            delay(millis)
            pendingContinuation?.resumeWithException(DelayedAbort(millis))
        }
        try {
            val result = block()
            return result
        } finally {
            // Cancelling in finally stops a late timer from aborting a continuation after the
            // block has already returned or thrown.
            job.cancel(CancellationCause.Cancelled)
        }
    }
    suspend fun runAfterDelaySafe(millis: Long, block: suspend DelegatingDensity.() -> Any?): Any? {
        return try {
            val result = runAfterDelay(millis, block)
            result
        } catch (e: DelayedAbort) {
            null
        }
    }
}
