/*
 * Single-method test on a value of type T, returning whether it matches.
 */
package com.syrovio.core.util;

/** Function predicate. */
public interface Predicate<T> {
  boolean apply(T object);
}
