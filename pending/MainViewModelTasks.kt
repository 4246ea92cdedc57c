package app.core

import android.app.Application
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/*
 * MainViewModel.kt starts its background jobs under these names; R8 merged their bodies into the
 * suspend lambdas named here, which take (scope, continuation) like any suspend lambda.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun runMerged(block: Any): Any? = coroutineScope {
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function2<Any?, Any?, Any?>).invoke(this, continuation)
    }
}

/** ProfileSyncJob: 0 copies assets, 2 rebuilds the config and subscription lists, 3 gathers logs. */
class MainLoadTask(private val model: MainViewModel, private val variant: Int) {
    suspend fun invoke() = runMerged(ProfileSyncJob(model, null, variant))
}

/** ConfigUpdateCoroutine: 0 loads the plans, 1 syncs the message center. */
class RemoteSyncTask(
    private val model: MainViewModel,
    private val showToast: Boolean,
    private val app: Application,
    private val mode: Int
) {
    suspend fun invoke() = runMerged(ConfigUpdateCoroutine(model, showToast, app, null, mode))
}

/** SuspendTaskLambda: 19 loads a provider's ranges into the state, 24 checks the licence. */
class ScopedTask(private val receiver: Any, private val argument: Any, private val label: Int) {
    suspend fun invoke() = runMerged(SuspendTaskLambda(receiver, argument, null, label))
}
