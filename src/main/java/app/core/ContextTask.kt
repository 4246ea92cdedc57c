package app.core

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend tasks that the home starts on a coroutine scope, chosen by kind; invoked like any suspend
 * lambda with (scope, continuation). Kind 18: the licence logout that MainViewModel.logoutLicense
 * starts (receiver the view model, argument its Application): the core is stopped first and the
 * device is released on the server.
 */
class ContextTask(
    private val receiver: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    /** Kind 1: VpnConnector.startVpn's start task (context, run mode, profile guid, callback). */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: android.content.Context, mode: RunMode, guid: String?, callback: ResumeCallback, completion: Continuation<*>?, kind: Int) :
        this(context, callback, completion, kind)

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run(): Any? = when (kind) {
        // Kind 1, the VPN start task, needs its body, which the first commit does not hold (nothing calls startVpn).
        1 -> throw UnsupportedOperationException("ContextTask kind 1")
        18 -> (receiver as MainViewModel).performLogout(argument as Application, "Logged out", true, true)
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
