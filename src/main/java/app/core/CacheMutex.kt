package app.core

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex: kotlinx.coroutines' [Mutex], with the calls its users make. */
class CacheMutex {
    private val mutex = Mutex()

    suspend fun lock() = mutex.lock()

    fun tryLock(): Boolean = mutex.tryLock()

    fun unlock(owner: Any?) = mutex.unlock(owner)

    fun isLocked(): Boolean = mutex.isLocked
}

/** The hold on a [CacheMutex] that a caller received with the lock taken. */
class CacheMutexLease(val mutex: CacheMutex)
