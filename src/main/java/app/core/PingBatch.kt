/*
 * A suspend lambda that ends a real-ping run: invoke binds a copy to its coroutine scope, and
 * invokeSuspend waits for the ping jobs in two labelled steps, then closes the tester's dispatcher
 * on the normal, cancelled and failing paths alike.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package app.core

import com.belvetec.ang.dto.RealPingEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import app.core.zz1

/**
 * Waits for every ping job in [tasks], posts [RealPingEvent.Finish] while the scope is
 * still active and then closes the host's dispatcher. Cancellation ends the batch quietly.
 */
class PingBatch(val tasks: ArrayList<Any?>, val host: RealPingTester, completion: Continuation<Unit>?) :
    ContinuationLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    private var scope: Any? = null
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PingBatch(tasks, host, completion as Continuation<Unit>).also { it.scope = value }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PingBatch).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Read before the try so both close calls use the same dispatcher.
        val dispatcher = host.dispatcher
        val scope = this.scope as CoroutineScope
        try {
            when (label) {
                0 -> {
                    zz1.G0(result)
                    val handlers = tasks.toTypedArray()
                    label = 1
                    // Returning here skips both close calls; the dispatcher is closed only when
                    // the resumed run reaches the end.
                    if (UiHelpers2.invokeAllSuspend(handlers, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    zz1.G0(result)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A scope cancelled while the jobs ran gets no Finish event.
            if (CoroutineScopes.isActive(scope)) {
                host.listener.onEvent(RealPingEvent.Finish("0"))
            }
        } catch (e: CancellationException) {
            // cancelled batches finish without an error
        } catch (e: Throwable) {
            // Any other failure closes the dispatcher first and is then rethrown; a failing close
            // does not replace the original error.
            try {
                dispatcher.close()
            } catch (closeError: Throwable) {
                // close failures are ignored
            }
            throw e
        }
        // Reached after a normal end and after a swallowed cancellation.
        try {
            dispatcher.close()
        } catch (e: Throwable) {
            // close failures are ignored
        }
        return Unit
    }
}
