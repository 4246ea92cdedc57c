package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block MainViewModel.awaitFlowResult waits on with a timeout (kind 6 of a merged suspend
 * lambda over the view model). Its body is in no file of the first commit, so it throws.
 */
class RequestWrapper(@JvmField val owner: MainViewModel, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("RequestWrapper $kind: its body is in no file")
}
