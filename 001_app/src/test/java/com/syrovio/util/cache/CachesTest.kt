/*
 * Runs the two cache kinds against fetchers that count their calls, inside runBlocking.
 * ReuseInflightCache is held mid-fetch on a CompletableDeferred so that concurrent gets overlap.
 * ComposedCache is read through its memory layer both before and after evictAll.
 */
package com.syrovio.util.cache

import com.syrovio.core.AppDispatchers
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The record caches: one lookup per key in flight, and the memory layer in front of the fetcher. */
class CachesTest {
  private val dispatchers = AppDispatchers()

  @Test
  fun concurrentGetsShareOneLookupAndALaterGetLooksUpAgain() = runBlocking {
    val lookups = AtomicInteger()
    val release = CompletableDeferred<Unit>()
    val fetch = fetcher { key: String ->
      lookups.incrementAndGet()
      release.await()
      "value of $key"
    }
    val cache = ReuseInflightCache(fetch, dispatchers)

    val first = async { cache.get("org") }
    val second = async { cache.get("org") }
    // Wait until the shared lookup has begun, so both gets are waiting on it before it is
    // released.
    while (lookups.get() == 0) yield()
    release.complete(Unit)

    assertEquals("value of org", first.await())
    assertEquals("value of org", second.await())
    assertEquals(1, lookups.get())
    assertEquals("value of org", cache.get("org"))
    // The count reaches 2 because a finished lookup is not kept: only a lookup still in flight is
    // shared.
    assertEquals(2, lookups.get())

    // The first caller of a key leaves; the second, awaiting the same lookup, still gets the value.
    val slowRelease = CompletableDeferred<Unit>()
    val slow = ReuseInflightCache(fetcher { key: String -> slowRelease.await(); "value of $key" }, dispatchers)
    // UNDISPATCHED runs each get up to its first suspension right away, so both have joined the
    // lookup before one of them is cancelled.
    val leaving = async(start = CoroutineStart.UNDISPATCHED) { slow.get("org") }
    val staying = async(start = CoroutineStart.UNDISPATCHED) { slow.get("org") }
    leaving.cancel()
    slowRelease.complete(Unit)
    assertEquals("value of org", staying.await())
  }

  @Test
  fun aMissInTheMemoryLayerIsFetchedOnceAndKeptUntilEvicted() = runBlocking {
    val lookups = AtomicInteger()
    val fetch = fetcher { key: String -> lookups.incrementAndGet(); if (key == "none") null else key.length }
    val memory = MapCache<String, Int>()
    val cache = ComposedCache(memory, fetch, dispatchers)

    assertEquals(5, cache.get("hello"))
    assertEquals(5, memory.get("hello"))
    assertEquals(5, cache.get("hello"))
    // The second hello read is served from memory, so only one fetch has happened.
    assertEquals(1, lookups.get())
    assertNull(cache.get("none"))

    cache.evictAll()
    assertNull(memory.get("hello"))
    assertEquals(5, cache.get("hello"))
    // The count is 3: hello, then none, then hello again after evictAll emptied the memory layer.
    assertEquals(3, lookups.get())
  }
}
