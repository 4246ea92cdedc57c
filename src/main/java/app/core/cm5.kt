package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking

/** kotlinx.coroutines builders under their short names: O isActive, x runBlocking. */
object cm5 {
    @JvmStatic
    fun O(scope: CoroutineScope): Boolean = scope.isActive

    @JvmStatic
    fun <T> x(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
