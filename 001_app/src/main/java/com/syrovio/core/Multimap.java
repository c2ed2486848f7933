package com.syrovio.core;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A collection that associates an arbitrary number of values to each key. */
public class Multimap<K, V> {
  /**
   * A key is never kept with an empty value set, because remove drops the key along with its last
   * value.
   */
  public static <K, V> Multimap<K, V> newHashMultimap() {
    return new Multimap<K, V>(Maps.<K, HashSet<V>>newHashMap());
  }

  public static <K, V> Multimap<K, V> newWeakMultimap() {
    return new Multimap<K, V>(QuipCollections.<K, HashSet<V>>newWeakMap());
  }

  private final Map<K, HashSet<V>> _map;

  private Multimap(Map<K, HashSet<V>> map) {
    // The map must start empty. Both factories pass a newly created map.
    Preconditions.checkArgument(map.size() == 0);
    _map = map;
  }

  /**
   * Associates a value to a key.
   *
   * @returns true if the value was not associated with the key when the method was called
   */
  public boolean put(K key, V value) {
    HashSet<V> values = _map.get(key);
    if (values == null) {
      values = new HashSet<V>(2);
      _map.put(key, values);
    }
    return values.add(value);
  }

  /**
   * Removed a value associated to a key.
   *
   * @returns true if the value was associated with the key when the method was called
   */
  public boolean remove(K key, V value) {
    boolean modified = false;
    HashSet<V> values = _map.get(key);
    if (values != null) {
      modified |= values.remove(value);
      // Dropping the emptied set means get returns the shared empty set for this key.
      if (values.size() == 0) _map.remove(key);
    }
    return modified;
  }

  /**
   * Get the values associated with a key.
   *
   * @returns an unmodifiable view of the values
   */
  public Collection<V> get(K key) {
    Set<V> set = _map.get(key);
    // The view follows later puts only while this set stays in the map. Once the last value is
    // removed, a new set replaces it and the old view stops changing.
    return set == null ? Collections.<V>emptySet() : Collections.unmodifiableSet(set);
  }

  /**
   * Disassociates all values associated with a key.
   *
   * @returns an unmodifiable collection of the removed values
   */
  public Collection<V> removeAll(K key) {
    // The returned set is detached from the map, so later puts to the key never show in it.
    Set<V> set = _map.remove(key);
    return set == null ? Collections.<V>emptySet() : Collections.unmodifiableSet(set);
  }
}
