/*
 * Keeps shared caches of Spanned text built from RTML bytes, one cache per key: no key, a theme,
 * or a metrics-and-theme pair. Callers fetch a cache and call get with the raw bytes. On a miss
 * they call put or putForMessage, which parse the bytes through the native RTML bridge, turn the
 * elements into spans, store the result and return it.
 */
package com.syrovio.docs;

import android.text.Spanned;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.QuipCollections;
import com.syrovio.core.Spans;
import com.syrovio.core.Syncer;
import com.syrovio.core.Theme;
import com.syrovio.data.DocumentMetrics;
import com.syrovio.data.RtmlJni;
import com.google.common.collect.Maps;
import com.syrovio.proto.threads;

import java.util.Map;

public class RtmlCache {
  /**
   * Static registry keyed by null, a Theme, or a Pair of metrics and theme. Pair compares its
   * members with equals, so equal pairs share one cache.
   */
  private static final Map<Object, RtmlCache> sCaches = Maps.newHashMap();

  /**
   * Keyed by the raw RTML bytes, in a map built by QuipCollections.newWeakMap.
   */
  private final Map<ByteString, Spanned> _cache = QuipCollections.newWeakMap();

  public static RtmlCache getCache() { return doGetCache(null); }
  public static RtmlCache getCache(Theme theme) {
    Preconditions.checkNotNull(theme);
    return doGetCache(theme);
  }
  public static RtmlCache getCache(DocumentMetrics metrics, Theme theme) {
    Preconditions.checkNotNull(metrics);
    Preconditions.checkNotNull(theme);
    return doGetCache(Pair.create(metrics, theme));
  }

  private static RtmlCache doGetCache(Object key) {
    // Creates the cache on the first request for a key and returns that same instance afterwards.
    RtmlCache cache = sCaches.get(key);
    if (cache == null) {
      cache = new RtmlCache();
      sCaches.put(key, cache);
    }
    return cache;
  }

  private RtmlCache() {
  }

  /**
   * The message variant linkifies the text and applies mentions and the limit, with no extra
   * markup.
   */
  public Spanned putForMessage(ByteString rtml, threads.Mentions mentions, threads.RTMLLimits.Limit limit) {
    RtmlJni rtmlJni = new RtmlJni(Syncer.get().getDatabase());
    threads.RTMLElements parsedRtml = rtmlJni.LinkifyAndTagForMessage(rtml, mentions, limit);
    Spanned spanned = Spans.fromRtml(parsedRtml.getElementsList(), null);
    _cache.put(rtml, spanned);
    return spanned;
  }

  /**
   * The key is only the RTML bytes, so calls on the same bytes with a different limit, diff class
   * or markup replace each other's entry.
   */
  public Spanned put(ByteString rtml, threads.RTMLLimits.Limit limit, threads.DiffGroup.Diff.Class diffClass,
      Map<Spans.Markup,Object> markup) {
    RtmlJni rtmlJni = new RtmlJni(Syncer.get().getDatabase());
    threads.RTMLElements parsedRtml = rtmlJni.Tags(rtml, limit, diffClass);
    Spanned spanned = Spans.fromRtml(parsedRtml.getElementsList(), markup);
    _cache.put(rtml, spanned);
    return spanned;
  }

  public Spanned get(ByteString rtml) {
    return _cache.get(rtml);
  }
}
