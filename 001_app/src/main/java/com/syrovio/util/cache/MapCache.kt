/*
 * Keeps entries in an unbounded in-memory map, with no expiry and no synchronization between
 * concurrent callers.
 */
package com.syrovio.util.cache

class MapCache<Key, Value> : Cache<Key, Value> {
    private val map = mutableMapOf<Key, Value>()

    override suspend fun get(key: Key): Value? = map[key]

    override suspend fun set(key: Key, value: Value) {
        map[key] = value
    }

    override suspend fun evictAll() {
        map.clear()
    }
}
