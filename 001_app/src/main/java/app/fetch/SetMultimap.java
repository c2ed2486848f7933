/*
 * Maps each key to a HashSet of values held in a HashMap. A key exists only while its set is
 * non-empty: remove drops emptied sets, and get and removeAll give an empty set for absent keys.
 * Returned collections are read-only.
 */
package app.fetch;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A simple multimap that keeps a set of values for each key.
 */
public class SetMultimap {
    private final Map map;

    public static SetMultimap newHashMultimap() {
        return new SetMultimap(com.google.common.collect.Maps.newHashMap());
    }

    public static SetMultimap newArrayMultimap() {
        return new SetMultimap(com.google.common.collect.Maps.newHashMap());
    }

    public static SetMultimap newSetMultimap() {
        // Overrides createValueSet to use a HashSet of default capacity.
        return new SetMultimap(com.google.common.collect.Maps.newHashMap()) {
            @Override
            Set createValueSet() {
                return com.google.common.collect.Sets.newHashSet();
            }
        };
    }

    private SetMultimap(Map backingMap) {
        // The backing map must start empty.
        com.google.common.base.Preconditions.checkArgument(backingMap.size() == 0);
        map = backingMap;
    }

    public Collection get(Object key) {
        Set hashset = (Set)map.get(key);
        if (hashset == null) {
            return Collections.emptySet();
        } else {
            // A read-only view, so later puts under the same key show through it.
            return Collections.unmodifiableSet(hashset);
        }
    }

    Set createValueSet() {
        return new HashSet(2);
    }

    public boolean put(Object key, Object value) {
        Set hashset = (Set)map.get(key);
        if (hashset == null) {
            hashset = createValueSet();
            map.put(key, hashset);
        }
        // Returns false when the value is already in the set.
        return hashset.add(value);
    }

    public boolean remove(Object key, Object value) {
        Set set = (Set) map.get(key);
        boolean removed = false;
        if (set != null) {
            removed = set.remove(value);
            // Dropping the emptied set keeps absent and empty keys the same.
            if (set.size() == 0) {
                map.remove(key);
            }
        }
        return removed;
    }

    public Collection removeAll(Object key) {
        // The set is detached from the map, so the returned view no longer changes.
        Set set = (Set) map.remove(key);
        if (set == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(set);
    }
}
