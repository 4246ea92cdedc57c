/*
 * A suspend lambda with three toggle behaviours fixed by kind: kind 0 runs a profile switch
 * animation and clears its animating flag however it ends, kind 1 animates a ToggleAnimator to on
 * or off and then notifies a ToggleCallback, and kind 2 emits an interaction for a source's
 * pending value and clears it. Each constructor puts its arguments into the shared fields under
 * its own roles, create rebuilds the same kind from them, and invokeSuspend resumes by label.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.core.ox2
import app.core.zz1

class ToggleFlow : ContinuationLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * 0, 1 or 2 by constructor; subject is the switch state, the animator or unset, owner is the
     * spec or the source, and callback is the callback, supplier or interactions target.
     */
    private val kind: Int
    /**
     * A Boolean stored as Any?, cast back wherever it is read.
     */
    private val enabled: Any?
    private val owner: Any?
    private val callback: Any?
    private var subject: Any?
    private var label: Int = 0

    /** Optionally snaps to 0, animates to 1 with [owner] as the spec, then clears the animating flag. */
    constructor(enabled: Boolean, state: Any?, spec: Any?, callback: Any?, completion: Continuation<Unit>?) :
        super(2, completion) {
        this.kind = 0
        this.enabled = enabled
        this.subject = state
        this.owner = spec
        this.callback = callback
    }

    /** Animates the toggle to 1 or 0 depending on [enabled], then fires the callback. */
    constructor(toggle: Any?, enabled: Boolean, spec: Any?, supplier: Any?, completion: Continuation<Unit>?) :
        super(2, completion) {
        this.kind = 1
        this.subject = toggle
        this.enabled = enabled
        this.owner = spec
        this.callback = supplier
    }

    /** Emits an on or off interaction for the pending value of [owner], then clears it. */
    constructor(source: Any?, enabled: Boolean, interactions: Any?, completion: Continuation<Unit>?) :
        super(2, completion) {
        this.kind = 2
        this.owner = source
        this.enabled = enabled
        this.callback = interactions
        this.subject = null
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            // The receiver passed to invoke is not kept by any kind.
            0 -> ToggleFlow(enabled as Boolean, subject, owner, callback, completion as Continuation<Unit>)
            1 -> ToggleFlow(subject, enabled as Boolean, owner, callback, completion as Continuation<Unit>)
            else -> ToggleFlow(owner, enabled as Boolean, callback, completion as Continuation<Unit>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = subject as ProfileSwitchState
                // Read outside the try so both the error and the success path can clear the flag.
                val pending = state.animating
                val holder = state.animator
                try {
                    when (label) {
                        0 -> {
                            zz1.G0(result)
                            // When disabled, label stays 0 and the code goes straight to the
                            // animation; when enabled it moves 0 to 1 on the snap, 1 to 2 on the
                            // animation, and clears the flag on the final resume.
                            if (enabled as Boolean) {
                                label = 1
                                if (holder.snapTo(0.0f, this) === COROUTINE_SUSPENDED)
                                    return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> zz1.G0(result)
                        2 -> zz1.G0(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // the animation only starts once; label 2 means it already finished
                    if (label != 2) {
                        label = 2
                        val schedule = SpringHelper(callback, state, 0)
                        if (ToggleAnimator.animateTo(holder, 1.0f, owner, schedule, this, 4) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // Cancellation or a failed animation still clears the animating flag before
                    // the error propagates.
                    pending.setValue(false)
                    throw e
                }
                pending.setValue(false)
                Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        zz1.G0(result)
                        val holder = subject as ToggleAnimator
                        // enabled true targets 1.0f, false targets 0.0f.
                        val targetValue = if (enabled as Boolean) 1.0f else 0.0f
                        label = 1
                        if (ToggleAnimator.animateTo(holder, targetValue, owner, null, this, 12) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    // After a resume the callback below is notified; an animation that throws
                    // never reaches onToggled.
                    1 -> zz1.G0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (callback as ToggleCallback).onToggled()
                Unit
            }
            else -> {
                // The source is read again on every entry, including the resume.
                val state = owner as ToggleSource
                when (label) {
                    0 -> {
                        zz1.G0(result)
                        // No pending value ends the call without emitting or clearing anything.
                        val value = state.value ?: return Unit
                        val callback = callback as ox2?
                        val interaction = if (enabled as Boolean) ToggleOn(value) else ToggleOff(value)
                        // With no interactions target nothing is emitted, but the pending value is
                        // still cleared below.
                        if (callback != null) {
                            subject = state
                            label = 1
                            if (callback.b(interaction, this) === COROUTINE_SUSPENDED)
                                return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        zz1.G0(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state.value = null
                Unit
            }
        }
    }
}
