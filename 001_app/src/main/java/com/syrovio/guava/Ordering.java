/*
 * Comparator helpers that return a sorted copy of an iterable and the larger of two values.
 */
package com.syrovio.guava;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Ordering {
    private Ordering() {}

    public static <E> List<E> sortedCopy(Iterable<? extends E> elements, Comparator<? super E> comparator) {
        List<E> sortedCopy = Lists.newArrayList(elements);
        Collections.sort(sortedCopy, comparator);
        return sortedCopy;
    }

    public static <E> E max(Comparator<? super E> comparator, E a, E b) {
        // Ties go to a, since equal values compare to zero.
        return comparator.compare(a, b) >= 0 ? a : b;
    }
}
