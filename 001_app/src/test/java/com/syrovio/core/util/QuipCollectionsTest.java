/*
 * Tests that the weak map and set from QuipCollections tell keys apart by identity, not by equals,
 * so two distinct strings with equal text make two entries. The map also takes a null key and
 * keeps every entry findable after enough insertions to make it grow.
 */
package com.syrovio.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/** The weak maps and sets that caches and listener lists use: keys compare by identity. */
public class QuipCollectionsTest {
  @Test
  public void weakMapKeysCompareByIdentityThroughGrowthAndRemoval() {
    Map<Object, Integer> map = QuipCollections.newWeakMap();
    // new String makes two objects that are equal by equals but not the same object, which is what
    // the identity check needs.
    String a = new String("key");
    String b = new String("key");
    map.put(a, 1);
    map.put(b, 2);
    map.put(null, 0);
    assertEquals(3, map.size());
    assertEquals(Integer.valueOf(1), map.get(a));
    assertEquals(Integer.valueOf(2), map.get(b));
    // The literal "key" is a third object, so it finds nothing even though it equals both keys.
    assertNull(map.get("key"));
    assertEquals(Integer.valueOf(0), map.get(null));

    // Enough keys to make the table grow; every entry is still found afterwards.
    List<Object> keys = new ArrayList<>();
    for (int i = 0; i < 40; i++) {
      Object key = new Object();
      keys.add(key);
      map.put(key, i);
    }
    // The three earlier entries, null key included, plus 40 new ones give 43.
    assertEquals(43, map.size());
    for (int i = 0; i < 40; i++) {
      assertEquals(Integer.valueOf(i), map.get(keys.get(i)));
    }
    assertEquals(Integer.valueOf(2), map.get(b));

    // Removing a returns its value and leaves b, the equal but distinct key.
    assertEquals(Integer.valueOf(1), map.remove(a));
    assertFalse(map.containsKey(a));
    assertTrue(map.containsKey(b));
  }

  @Test
  public void weakSetHoldsDistinctButEqualObjectsSeparately() {
    Set<String> set = QuipCollections.newWeakSet();
    String a = new String("listener");
    String b = new String("listener");
    assertTrue(set.add(a));
    assertTrue(set.add(b));
    // Only re-adding the very same object is refused.
    assertFalse(set.add(a));
    assertEquals(2, set.size());
    assertTrue(set.remove(b));
    assertFalse(set.contains(b));
    assertTrue(set.contains(a));
  }
}
