package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * withContext for a [TaskCoroutine] block: the suspend lambdas written as Java classes are
 * suspend (CoroutineScope) -> T at run time, which Kotlin's types cannot see.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> withContext(context: CoroutineContext, block: TaskCoroutine): T =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T)
