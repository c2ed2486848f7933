package com.syrovio.core;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class QuipCollections {
    private QuipCollections() {
    }

    public static <K, V> Map<K, V> newWeakMap() {
        return new app.fetch.WeakKeyHashMap();
    }

    public static <E> Set<E> newWeakSet() {
        // Backed by a fresh, empty map with Boolean values, as newSetFromMap requires.
        return Collections.newSetFromMap(QuipCollections.<E, Boolean>newWeakMap());
    }

    static int secondaryIdentityHash(Object object) {
        // Uses identity, so equals and hashCode overrides of the object have no effect.
        return secondaryHash(System.identityHashCode(object));
    }

    /**
     * Applies a supplemental hash function to a given hashCode, which
     * defends against poor quality hash functions.
     */
    private static int secondaryHash(int h) {
        // Spread bits to regularize both segment and index locations,
        // using variant of single-word Wang/Jenkins hash.
        h += (h << 15) ^ 0xffffcd7d;
        h ^= (h >>> 10);
        h += (h << 3);
        h ^= (h >>> 6);
        h += (h << 2) + (h << 14);
        // The final shift folds the high bits into the low bits that small tables index by.
        return h ^ (h >>> 16);
    }
}
