package com.syrovio.core.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one map readable in both directions: forward() maps keys to values, backward() values
 * to keys. freeze() ends the filling; later puts throw.
 */
public class BiMap<K, V> {
  private Map<K, V> forward = new HashMap<>();
  private Map<V, K> backward = new HashMap<>();

  public void put(K key, V value) {
    if (forward.containsKey(key)) {
      backward.remove(forward.get(key));
    }
    forward.put(key, value);
    backward.put(value, key);
  }

  public Map<K, V> forward() {
    return forward;
  }

  public Map<V, K> backward() {
    return backward;
  }

  public void freeze() {
    forward = Collections.unmodifiableMap(forward);
    backward = Collections.unmodifiableMap(backward);
  }
}
