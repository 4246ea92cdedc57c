package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Work a view model launches, chosen by kind, invoked like a suspend lambda with (scope,
 * continuation). Kind 2: the model's profile storage cleanup.
 */
class LaunchedWork(
    private val model: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : SuspendWork() {

    override suspend fun run(): Any? = when (kind) {
        2 -> (model as ModelHost).cleanProfileStorage()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}

/** A suspend block invoked like a suspend lambda with (scope, continuation); [run] is its body. */
abstract class SuspendWork : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    abstract suspend fun run(): Any?
}
