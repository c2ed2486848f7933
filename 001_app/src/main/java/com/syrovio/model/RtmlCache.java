/*
 * Caches the Spanned text converted from RTML, keyed by the RTML bytes, in three separate maps
 * that are chosen by rendering option. Callers get one shared cache per source object through
 * getCache. They then call put or putForMessage to parse and convert RTML and store the result,
 * and later call get, getWithoutGlyphs or getForMediumBoldText to read it back. A miss returns
 * null. Parsing uses the per-user RtmlParser reached through SyncerManager, so that user's Syncer
 * must exist.
 */
package com.syrovio.model;

import android.text.Spanned;

import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Spans;
import com.syrovio.core.util.QuipCollections;
import com.syrovio.proto.threads;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Caches the already-converted spans for specific chunks of RTML,
 * kept separately per rendering option.
 */
public class RtmlCache {
    private final Map<ByteString,Spanned> _cache;
    private final Map<ByteString,Spanned> _suppressedCache;
    private final Map<ByteString,Spanned> _mediumBoldCache;

	/**
	 * One cache per source object, created on first request. The shown code never removes an entry
	 * from this map.
	 */
	private static Map <Object, RtmlCache> sCaches = Maps.newHashMap();

	public static RtmlCache getCache() {
		// HashMap accepts a null key, so every caller of this overload shares the single cache
		// stored under null.
		return getCache(null);
	}

	public static RtmlCache getCache(Object source) {
		RtmlCache cache = sCaches.get(source);
		if (cache == null) {
			cache = new RtmlCache();
			sCaches.put(source, cache);
		}
		return cache;
	}

    private RtmlCache() {
        _cache = QuipCollections.newWeakMap();
        _suppressedCache = QuipCollections.newWeakMap();
        _mediumBoldCache = QuipCollections.newWeakMap();
    }

	public Spanned putForMessage(ByteString rtml, threads.Mentions mentions,
								 Map<Spans.Markup, Object> markups,
								 Set<ByteString> selected, EnumSet<Spans.RtmlOption> options, ByteString userId) {
		// Always parses again, even if the RTML is already cached. The message path linkifies and
		// tags with the MESSAGE limit instead of the caller's limit.
		threads.RTMLElements elements = SyncerManager.get(userId).getDatabase().getRtmlParser().linkifyAndTagForMessage(rtml,
				mentions, threads.RTMLLimits.Limit.MESSAGE);
		// The final flag is true when either rollout check passes.
		Spanned ret = Spans.fromRtml(elements.getElementsList(), markups, selected, options, (DbUser.rolloutAndroidNewActivityLogAndDocs() || DbUser.rolloutAndroidNewChat()));
		putForRtmlOptions(rtml, ret, options);
		return ret;
	}

	public Spanned put(ByteString rtml,
					   threads.RTMLLimits.Limit limit,
					   threads.DiffGroup.Diff.Class diffClass,
					   Map<Spans.Markup, Object> markups,
					   Set<ByteString> selected, EnumSet<Spans.RtmlOption> options, ByteString userId) {
		threads.RTMLElements elements = SyncerManager.get(userId).getDatabase().getRtmlParser().tags(rtml, limit, diffClass);
		Spanned ret = Spans.fromRtml(elements.getElementsList(), markups, selected, options, (DbUser.rolloutAndroidNewActivityLogAndDocs() || DbUser.rolloutAndroidNewChat()));
		putForRtmlOptions(rtml, ret, options);
		return ret;
	}

    private void putForRtmlOptions(ByteString rtml, Spanned ret, EnumSet<Spans.RtmlOption> options) {
        // SUPPRESS_GLYPHS wins over MEDIUM_BOLD. For example, options {SUPPRESS_GLYPHS,
        // MEDIUM_BOLD} store into the suppressed map. Any other option does not affect which map
        // is used, so a later render with different extra options overwrites the entry.
        if (options.contains(Spans.RtmlOption.SUPPRESS_GLYPHS)) {
            _suppressedCache.put(rtml, ret);
        } else if (options.contains(Spans.RtmlOption.MEDIUM_BOLD)) {
            _mediumBoldCache.put(rtml, ret);
        } else {
            _cache.put(rtml, ret);
        }
    }

	public Spanned put(ByteString rtml,
					   threads.RTMLLimits.Limit limit,
					   threads.DiffGroup.Diff.Class diffClass,
					   Map<Spans.Markup, Object> markups, ByteString userId) {
		// Passes null for selected and no options, so the result lands in the default map.
		return put(rtml, limit, diffClass, markups, null, EnumSet.noneOf(Spans.RtmlOption.class), userId);
	}

	public Spanned get (ByteString rtml) {
		return get (rtml, EnumSet.noneOf(Spans.RtmlOption.class));
	}

    public Spanned getWithoutGlyphs(ByteString rtml) {
        return get(rtml, EnumSet.of(Spans.RtmlOption.SUPPRESS_GLYPHS));
    }

    public Spanned getForMediumBoldText(ByteString rtml) {
        return get(rtml, EnumSet.of(Spans.RtmlOption.MEDIUM_BOLD));
    }

    /**
     * Uses the same precedence as putForRtmlOptions, so each getter reads the map its matching put
     * wrote.
     */
    private Spanned get (ByteString rtml, EnumSet<Spans.RtmlOption> options) {
        if (options.contains(Spans.RtmlOption.SUPPRESS_GLYPHS)) {
            return _suppressedCache.get(rtml);
        } else if (options.contains(Spans.RtmlOption.MEDIUM_BOLD)) {
            return _mediumBoldCache.get(rtml);
        } else {
            return _cache.get(rtml);
        }
    }
}
