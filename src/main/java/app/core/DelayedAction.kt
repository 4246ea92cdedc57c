/*
 * A suspend lambda with two behaviours fixed by kind: kind 0 sleeps and then updates a
 * ValueSupplier, kind 1 launches a block on a holder's scope and waits for it under a timeout.
 * create rebuilds a copy of the same kind for each invoke, and invokeSuspend picks the branch by
 * kind and the step by label.
 */
package app.core

import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.core.iz2
import app.core.p9
import app.core.zz1

class DelayedAction : ContinuationLambdaBase, Function2<Any?, Any?, Any?> {
    private val kind: Int
    /**
     * Holds the sleep time for kind 0 and the timeout for kind 1.
     */
    private val delayMillis: Long
    private val target: Any?
    private var subject: Any?
    private var label: Int = 0

    /** Waits [delayMillis], then passes 0 to [target]. */
    constructor(delayMillis: Long, target: Any?, completion: Continuation<Unit>?) :
        super(2, completion) {
        this.kind = 0
        this.delayMillis = delayMillis
        this.target = target
        this.subject = null
    }

    /** Starts [block] on the holder's scope and returns what it yields within [timeoutMillis]. */
    constructor(holder: Any?, block: Any?, timeoutMillis: Long, completion: Continuation<Unit>?) :
        super(2, completion) {
        this.kind = 1
        this.subject = holder
        this.target = block
        this.delayMillis = timeoutMillis
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                val c = DelayedAction(delayMillis, target, completion as Continuation<Unit>)
                // Only kind 0 copies keep the receiver; kind 1 copies carry the holder in subject
                // instead, so the receiver passed to invoke is dropped.
                c.subject = value
                c
            }
            else -> DelayedAction(subject, target, delayMillis, completion as Continuation<Unit>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        zz1.G0(result)
                        Objects.toString(subject)
                        label = 1
                        if (p9.l(delayMillis, this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    // A resume after the delay falls through to the update below, the same as a
                    // delay that finished without suspending.
                    1 -> zz1.G0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (target as ValueSupplier).update(0L)
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        zz1.G0(result)
                        val state = subject as SwitchFunction
                        val context = state.context
                        val block = target as Function1<*, *>

                        // The block runs on the holder's scope and context rather than on the
                        // lambda's receiver.
                        val deferred = iz2.i(state.scope, context, ComposeBlock2(2, null, block), 2)
                        val collector = AwaitBlock(deferred, null, 11)
                        label = 1
                        // The value of runWithTimeout is this branch's result, so
                        // COROUTINE_SUSPENDED or an immediate value goes straight back to the
                        // caller with label already 1.
                        FlowBuilders.runWithTimeout(delayMillis, collector, this)
                    }
                    1 -> {
                        zz1.G0(result)
                        // After a resume, the value delivered to the continuation becomes the
                        // lambda's result.
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
