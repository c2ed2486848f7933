/*
 * Declares methods to add, test for and remove a composing text span.
 */
package com.syrovio.docview;

public interface ICProxy {

  public void addComposition(String id, int length, int cursorPosition, boolean bold);
  public boolean hasComposingSpan();
  public void removeComposition();
}
