/*
 * Read-only cache whose set and evictAll do nothing, so only get matters.
 */
package com.syrovio.util.cache

interface Fetcher<K : Any, V : Any> : Cache<K, V> {
    override suspend fun evictAll() {
        // Noop
    }
    override suspend fun set(key: K, value: V) {
        // Noop
    }
}
