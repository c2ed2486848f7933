/*
 * Wraps another cache so that concurrent reads of one key share a single lookup, while writes and
 * eviction pass straight through; get registers or joins a lookup under the pending lock, awaits
 * it, then clears the entry.
 */
package app.cache
import com.syrovio.util.cache.Cache

import com.syrovio.core.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CoalescingCache(
    private val cache: Cache<Any?, Any?>,
    private val appDispatchers: AppDispatchers
) : Cache<Any?, Any?> {

    // In-flight lookups, so that concurrent reads of one key share a single request
    private val pending = mutableMapOf<Any?, Deferred<Any?>>()

    /**
     * SupervisorJob keeps one failed lookup from cancelling the others, and running outside the
     * caller's scope means a cancelled caller doesn't cancel a shared lookup.
     */
    private val lookupScope = CoroutineScope(SupervisorJob() + appDispatchers.default)

    override suspend fun set(key: Any?, value: Any?) {
        cache.set(key, value)
    }

    override suspend fun get(key: Any?): Any? {
        return coroutineScope {
            val deferred = synchronized(pending) {
                pending[key] ?: lookupScope.async {
                    cache.get(key)
                }.also {
                    pending[key] = it
                }
            }

            // A failure in the lookup is rethrown to every caller awaiting it.
            try {
                deferred.await()
            } finally {
                // The identity check avoids removing a newer lookup registered for the same key
                // after this one finished.
                synchronized(pending) { if (pending[key] === deferred) pending.remove(key) }
            }
        }
    }

    override suspend fun evictAll() {
        cache.evictAll()
    }
}
