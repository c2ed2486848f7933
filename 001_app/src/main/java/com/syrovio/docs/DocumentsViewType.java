/*
 * Defines two layout choices, GRID and LIST, with no behavior attached.
 */
package com.syrovio.docs;

public enum DocumentsViewType {
  GRID,
  LIST
}
