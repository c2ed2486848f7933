package com.syrovio.docs;

/**
 * Implementations receive the callbacks to bind against.
 */
public interface ActivityBinder<T> {
  void bind(T callbacks);
}
