/*
 * Lets concurrent reads of the same key share one running lookup on the wrapped cache instead of
 * each starting their own; writes and evictions pass straight through.
 */
package com.syrovio.util.cache

import com.syrovio.core.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ReuseInflightCache<K : Any, V : Any>(
    private val cache: Cache<K, V>,
    private val appDispatchers: AppDispatchers,
) : Cache<K, V> {
    private val currentOperations = mutableMapOf<K, Deferred<V?>>()

    /**
     * Lookups run in this supervised scope rather than the caller's, so one caller being cancelled
     * does not cancel a lookup others still await.
     */
    private val lookupScope = CoroutineScope(SupervisorJob() + appDispatchers.io)

    override suspend fun get(key: K): V? =
        coroutineScope {
            val operation = synchronized(currentOperations) {
                currentOperations[key] ?: lookupScope.async { cache.get(key) }.also { inFlightOperation -> currentOperations[key] = inFlightOperation }
            }
            try {
                operation.await()
            } finally {
                // The entry is removed only while it is still this Deferred, so once a lookup
                // completes the next get for that key starts a fresh one.
                synchronized(currentOperations) { if (currentOperations[key] === operation) currentOperations.remove(key) } // Clean up after response
            }
        }

    override suspend fun evictAll() {
        cache.evictAll()
    }

    override suspend fun set(key: K, value: V) {
        cache.set(key, value)
    }
}
