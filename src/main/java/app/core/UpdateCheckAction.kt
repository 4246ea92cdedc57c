package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * An update check a view model runs through runAction, invoked like a suspend lambda with its
 * continuation. Kind 8: the check-update screen's check (CheckUpdateViewModel.check).
 */
class UpdateCheckAction(
    private val model: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun run(): Any? = when (kind) {
        8 -> (model as CheckUpdateViewModel).check()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
