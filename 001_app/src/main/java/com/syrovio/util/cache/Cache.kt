package com.syrovio.util.cache

/**
 * An interface for caches that can be cleared / reset.
 */
interface Cache<Key, Value> {
    /**
     * Null means no value for the key.
     */
    suspend fun get(key: Key): Value?

    suspend fun set(key: Key, value: Value)

    /**
     * Called by CacheContext.clear before the cache is dropped.
     */
    suspend fun evictAll()
}
