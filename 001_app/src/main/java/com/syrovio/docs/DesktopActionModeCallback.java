package com.syrovio.docs;

import android.app.Activity;
import android.view.ActionMode;
import android.widget.AbsListView;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Selection in the desktop's folder lists: the same actions as the inbox's selection, on the rows
 * that are threads (folder rows are not selectable).
 */
public class DesktopActionModeCallback extends InboxActionModeCallback {

  /** The screen the selection is made on. */
  public enum From {
    kDesktop
  }

  DesktopActionModeCallback(Activity activity, AbsListView listView,
      AtomicReference<ActionMode> actionModeHolder, From from) {
    super(activity, listView, actionModeHolder);
  }
}
