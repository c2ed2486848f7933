/*
 * Declares the callbacks a thread activity offers its collaborators: showing sections and
 * annotations, setting presence for a thread and document, opening the settings and sharing menus,
 * and finishing the activity.
 */
package com.syrovio.docs.activity;

import android.view.View;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbThread;

/**
 * Interface providing callbacks for ThreadTestingActivity
 */
public interface ThreadTestingActivityDelegate {
  public void makeSectionVisible(ByteString id, boolean maximize);
  public void openAnnotationGroup(ByteString annotationGroupId);
  public void toggleAnnotationHeight(boolean maximize);
  public void animateAnnotation(boolean show);
  public void setThreadAndDocumentIds();
  public void setPresence(DbThread thread, DbDocument document);
  public boolean shouldUseMaximizedAnnotation();
  public void showSettingsMenu(View anchor);
  void finishDueToThreadAccess();
  public void showSharingMenu();
  /**
   * Has the same signature as ThreadTestingSettingsPopupMenuDelegate.shouldShowMiniAppTypeChooser,
   * which decides whether the settings menu offers a convert entry.
   */
  public boolean shouldShowMiniAppTypeChooser();
}
