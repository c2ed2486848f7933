/*
 * Operations a folder-browsing fragment exposes: current folder, closing, intent folders,
 * selection mode, title refresh, state saving, view toggle.
 */
package com.syrovio.docs;

import android.os.Bundle;

public interface DocumentsListFragment {
  Folder getCurrentFolder();
  boolean closeFolder();
  void maybeOpenIntentFolder();
  void closeActionModeIfOpen();
  void folderChanged(boolean forceTitle);
  void onSaveInstanceState(Bundle outState);
  boolean isGrid();
  void toggleView();
}
