/*
 * A suspend lambda with a receiver, run as a state machine: invoke makes a fresh copy through
 * create that holds the receiver, and invokeSuspend starts the animation at step 0 or finishes at
 * step 1 after a resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.core.zz1

/**
 * Animates from 0 to [maxValue] using [sampler], handing each frame to [sink]
 * together with the receiving scope.
 */
class BandwidthProbe(
    private val maxValue: Float,
    private val sampler: ComposeFactory2,
    private val sink: Offsetter,
    completion: Continuation<Unit>?
) : ContinuationLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The receiver passed to invoke, set only on the copy that create returns and cast to
     * DensityScope at step 0.
     */
    private var scope: Any? = null
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BandwidthProbe(maxValue, sampler, sink, completion as Continuation<Unit>)
            .also { it.scope = value }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                zz1.G0(result)
                val owner = scope as DensityScope
                val station = ContentRenderer(2, sink, owner)
                // Set before the call so that a resume after suspension lands in step 1 instead of
                // starting the animation again.
                label = 1
                if (ServerScreen.animateTo(0.0f, maxValue, sampler, station, this, 4) ===
                    COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            1 -> {
                zz1.G0(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
