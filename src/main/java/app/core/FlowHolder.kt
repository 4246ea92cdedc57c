/*
 * Acquires the shared CacheMutex, suspending until it is free, and returns a lease wrapping it.
 */
package app.core

class FlowHolder {
    @PublishedApi
    internal val mutex = CacheMutex()

    suspend fun toFlow(): CacheMutexLease {
        mutex.lock()
        return CacheMutexLease(mutex)
    }
}
