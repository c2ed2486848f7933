// Stand-in for the editing hooks of the legacy editor's Chromium engine
// (org.chromium.content.browser.input.AICProxy; no registry serves it): what the engine's input
// connection and selection handles call on the app's connection.
package org.chromium.content.browser.input;

public interface AICProxy {
  void collapseSelection();

  void restoreLastSelection();

  void selectionHandleDragStart();

  void selectionHandleDragEnd();

  void insertionHandleDragStart();

  void insertionHandleDragEnd();
}
