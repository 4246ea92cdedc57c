package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * Guards work with a shared mutex and exposes a usage counter.
 */
class TaskScheduler(name: String) {
    val mutex = CacheMutex()
    val counter = Counter(8)

    val scope = CoroutineTask(3, CoreTaskLambda(2, null, 9))

    val count: Int get() = (counter.value as AtomicInteger).get()

    /**
     * Runs the block while holding the mutex and releases it afterwards.
     */
    suspend fun executeWithMutex(block: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return block()
        } finally {
            // The unlock sits in finally, so the mutex is released even when the block throws.
            mutex.unlock(null)
        }
    }

    /**
     * Runs the block with the current lock state and releases the mutex afterwards if it was locked.
     */
    suspend fun executeFromWithinMutex(block: suspend (Boolean) -> Any?): Any? {
        // This method never takes the mutex itself. It releases the mutex only if it was already
        // locked on entry.
        val wasLocked = mutex.isLocked()
        try {
            return block(wasLocked)
        } finally {
            if (wasLocked) mutex.unlock(null)
        }
    }
}
