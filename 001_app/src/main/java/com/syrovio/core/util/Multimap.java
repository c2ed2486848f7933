/*
 * Maps each key to a set of values, creating the set on the first put and dropping the key once
 * its set empties, so no key maps to an empty set. The factories choose a plain hash map, a
 * weak-keyed map, or weak value sets, and reads return unmodifiable views.
 */
package com.syrovio.core.util;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Multimap<K, V> {
	public static <K, V> Multimap<K, V> newHashMultimap() {
		return new Multimap<K, V>(Maps.<K, Set<V>> newHashMap());
	}

	public static <K, V> Multimap<K, V> newWeakKeyMultimap() {
		return new Multimap<K, V>(
				QuipCollections.<K, Set<V>> newWeakMap());
	}

	public static <K, V> Multimap<K, V> newWeakValueMultimap() {
		return new Multimap<K, V>(Maps.<K, Set<V>> newHashMap()) {
			@Override
			Set<V> newValueSet() {
				return QuipCollections.newWeakSet();
			}
		};
	}

	private final Map<K, Set<V>> _map;

	private Multimap(Map<K, Set<V>> map) {
		Preconditions.checkArgument(map.size() == 0);
		_map = map;
	}

	public boolean put(K key, V value) {
		Set<V> values = _map.get(key);
		if (values == null) {
			values = newValueSet();
			_map.put(key, values);
		}
		// Returns false when the value was already present for that key, since the values form a
		// set.
		return values.add(value);
	}

	Set<V> newValueSet() {
		return new HashSet<V>(2);
	}

	public boolean remove(K key, V value) {
		boolean found = false;
		Set<V> values = _map.get(key);
		if (values != null) {
			found |= values.remove(value);
			if (values.size() == 0)
				_map.remove(key);
		}
		return found;
	}

	public Collection<V> get(K key) {
		Set<V> values = _map.get(key);
		return values == null ? Collections.<V> emptySet() : Collections
				.unmodifiableSet(values);
	}

	/**
	 * The returned view wraps the detached set, so it no longer reflects later puts for that key.
	 */
	public Collection<V> removeAll(K key) {
		Set<V> values = _map.remove(key);
		return values == null ? Collections.<V> emptySet() : Collections
				.unmodifiableSet(values);
	}
}
