/*
 * Supplies maps backed by app.fetch.WeakKeyHashMap, sets built over such a map, and a bit-mixed
 * identity hash.
 */
package com.syrovio.core.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class QuipCollections {

  public static <K, V> Map<K, V> newWeakMap() {
    return new app.fetch.WeakKeyHashMap();
  }

  public static <E> Set<E> newWeakSet() {
    return Collections.newSetFromMap(QuipCollections.<E, Boolean>newWeakMap());
  }

  public static int secondaryIdentityHash(Object object) {
    return secondaryHash(System.identityHashCode(object));
  }

  /**
   * Shift, add and xor rounds spread each input bit across the result, so identity hashes that
   * differ in only a few bits end up far apart.
   */
  private static int secondaryHash(int h) {
    // Scrambles the bits of the identity hash.
    h += (h << 15) ^ 0xffffcd7d;
    h ^= (h >>> 10);
    h += (h << 3);
    h ^= (h >>> 6);
    h += (h << 2) + (h << 14);
    return h ^ (h >>> 16);
  }
}
