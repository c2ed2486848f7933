package com.syrovio.docs;

/**
 * Implementations receive the ChipCallbacks to bind against.
 */
public interface ActivityBinder {
  void bind(ChipCallbacks callbacks);
}
