/*
 * Contract for a source of action-bar spinner entries: the entry count, the selected position, a
 * description for each position, and a way to change the selection.
 */
package com.syrovio.docs;

public interface ActionBarSpinnerContent {
  int getSpinnerCount();
  int getSpinnerPosition();
  CharSequence getSpinnerDescription(int position);
  void setSpinnerPosition(int position);

  /**
   * Shared no-op instance: it reports no entries and position 0, returns null descriptions and
   * ignores selection changes.
   */
  ActionBarSpinnerContent kNull = new ActionBarSpinnerContent() {
      @Override
      public int getSpinnerCount() {
        return 0;
      }
      @Override
      public int getSpinnerPosition() {
        return 0;
      }
      @Override
      public CharSequence getSpinnerDescription(int position) {
        return null;
      }
      @Override
      public void setSpinnerPosition(int position) {
      }
    };
}
