/*
 * Wraps a suspending lookup as a Fetcher whose get simply calls that lookup.
 */
@file:JvmName("FetcherKt")

package com.syrovio.util.cache

inline fun <K : Any, V : Any> fetcher(
    crossinline block: suspend (K) -> V?,
): Fetcher<K, V> {
    return object : Fetcher<K, V> {
        override suspend fun get(key: K): V? = block(key)
    }
}
