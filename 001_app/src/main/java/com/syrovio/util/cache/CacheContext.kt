package com.syrovio.util.cache

/**
 * A container of named caches that can be cleared together when needed.
 */
class CacheContext {

    private val caches = HashMap<String, Cache<*, *>>()

    /**
     * block runs only when the key is absent; reusing a key with other types fails when the result
     * is used.
     */
    fun <K, V> getCache(key: String, block: () -> Cache<K, V>): Cache<K, V> {
        @Suppress("UNCHECKED_CAST")
        return caches.getOrPut(key, block) as Cache<K, V>
    }

    suspend fun clear() {
        caches.map { it.value.evictAll() }
        caches.clear()
    }
}
