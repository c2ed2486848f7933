/*
 * Layers two caches: reads try the first and fall back to the second, copying a hit into the
 * first; writes and evictions run on both concurrently on the IO dispatcher.
 */
package com.syrovio.util.cache

import com.syrovio.core.AppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ComposedCache<Key, Value>(
    private val firstCache: Cache<Key, Value>,
    private val secondCache: Cache<Key, Value>,
    private val appDispatchers: AppDispatchers,
) : Cache<Key, Value> {
    override suspend fun get(
        key: Key
    ): Value? =
        firstCache.get(key)
            ?: secondCache.get(key)?.also { value -> firstCache.set(key, value) }

    override suspend fun set(key: Key, value: Value) {
        executeInParallel { cache -> cache.set(key, value) }
    }

    override suspend fun evictAll() {
        executeInParallel(Cache<Key, Value>::evictAll)
    }

    private suspend inline fun executeInParallel(
        crossinline operation: suspend (cache: Cache<Key, Value>) -> Unit
    ) {
        coroutineScope {
            val one = async(appDispatchers.io) {
                operation(firstCache)
            }
            val two = async(appDispatchers.io) {
                operation(secondCache)
            }
            // Both awaits sit inside coroutineScope, so the call returns only after both caches
            // finish, and a failure in either cancels the other.
            one.await()
            two.await()
        }
    }
}
