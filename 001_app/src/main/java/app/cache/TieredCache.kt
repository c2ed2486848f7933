package app.cache
import com.syrovio.util.cache.Cache

import com.syrovio.core.AppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Reads try the first layer before the second; writes and clears go to both layers.
 */
class TieredCache(
    private val firstCache: Cache<Any?, Any?>,
    private val secondCache: Cache<Any?, Any?>,
    private val appDispatchers: AppDispatchers
) : Cache<Any?, Any?> {

    override suspend fun set(key: Any?, value: Any?) {
        runBothLayers { cache -> cache.set(key, value) }
    }

    override suspend fun get(key: Any?): Any? {
        val fromFirst = firstCache.get(key)
        // A null from the first layer counts as a miss, so null values are looked up again in the
        // second.
        if (fromFirst != null) return fromFirst

        // A hit in the second layer is copied into the first one
        val fromSecond = secondCache.get(key) ?: return null
        firstCache.set(key, fromSecond)
        return fromSecond
    }

    override suspend fun evictAll() {
        runBothLayers { cache -> cache.evictAll() }
    }

    // Runs the block on both layers concurrently and waits for both to finish
    private suspend fun runBothLayers(block: suspend (Cache<Any?, Any?>) -> Unit) {
        coroutineScope {
            val first = async(context = appDispatchers.default) { block(firstCache) }
            val second = async(context = appDispatchers.default) { block(secondCache) }
            first.await()
            second.await()
        }
    }

}
