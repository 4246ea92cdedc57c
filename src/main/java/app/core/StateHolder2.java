/*
 * Holds a lock object. Its constructor requires the cache store, the delegate and the coroutine
 * scope to be non-null.
 */
package app.core;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CoroutineScope;

public final class StateHolder2 {
    public final Object lock;

    public StateHolder2(CacheStore cacheStore, CacheDelegate cacheDelegate, CoroutineScope coroutineScope) {
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // before the lock is created.
        cacheStore.getClass();
        cacheDelegate.getClass();
        coroutineScope.getClass();
        this.lock = new Object();
        new LinkedHashMap<>();
    }
}
