package app.core

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend tasks that the home starts on a coroutine scope, chosen by kind; invoked like any suspend
 * lambda with (scope, continuation). Kind 1: the core start (startCore). Kind 18: the licence logout that MainViewModel.logoutLicense
 * starts (receiver the view model, argument its Application): the core is stopped first and the
 * device is released on the server.
 */
class ContextTask(
    private val receiver: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    /** The guid kind 1 starts (null: the selected server). */
    private var guid: String? = null

    /** Kind 1: VpnConnector.startVpn's start task (context, run mode, profile guid, callback). */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: android.content.Context, mode: RunMode, guid: String?, callback: ResumeCallback, completion: Continuation<*>?, kind: Int) :
        this(context, callback, completion, kind) {
        this.guid = guid
    }

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Kind 1: starts the core service for the guid (the selected server when null) as the mode
     * setting chooses; the callback gets true once it is asked to start, false when the guid has
     * no profile.
     */
    private fun startCore(): Any? {
        val context = receiver as android.content.Context
        val target = guid ?: MmkvManager.getSelectedGuid()
        val started = target != null && MmkvManager.getProfile(target) != null
        if (started) NetworkUtils.startServiceFrom(context, target)
        (argument as ResumeCallback).invoke(started)
        return Unit
    }

    private suspend fun run(): Any? = when (kind) {
        1 -> startCore()
        18 -> (receiver as MainViewModel).performLogout(argument as Application, "Logged out", true, true)
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
