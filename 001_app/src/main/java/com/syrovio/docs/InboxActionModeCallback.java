/*
 * Runs the list's multi-select action mode for inbox threads. On creation it records the current
 * status bar colour and light-icon flag, animates to the action-mode colour, publishes the mode
 * through a shared holder and inflates the menu. Checking a row keeps only loaded thread rows
 * selected, and each check change recomputes which of star, unstar and mark-as-read are shown.
 * Menu actions collect the selected threads, apply the action, and finish the mode. Finishing the
 * mode restores the saved status bar and clears the holder.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.core.android.Compatibility;
import com.syrovio.core.text.Localization;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbThread;
import com.syrovio.proto.folders;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Callback for handling actions when threads are selected in the list.
 */
public class InboxActionModeCallback implements AbsListView.MultiChoiceModeListener {

  private final Activity _activity;
  private final AbsListView _listView;
  private final AtomicReference<ActionMode> _actionModeHolder;

  /**
   * Saved in onCreateActionMode and restored in onDestroyActionMode, so the status bar returns to
   * its colour and icon style from before selection began.
   */
  private int _statusBarColor;
  private boolean _lightStatusBar;

  InboxActionModeCallback(Activity activity, AbsListView listView,
      AtomicReference<ActionMode> actionModeHolder) {
    this._activity = activity;
    this._listView = listView;
    this._actionModeHolder = actionModeHolder;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    _statusBarColor = _activity.getWindow().getStatusBarColor();
    Compatibility.animateStatusBar(_activity.getWindow(), Colors.res(R.color.new_status_bar),
        Colors.res(R.color.action_mode_status_bar), Colors.res(R.color.action_mode_status_bar));
    _lightStatusBar = Compatibility.getLightStatusBar(_activity.getWindow());
    Compatibility.setLightStatusBar(_activity.getWindow(), false);
    _actionModeHolder.set(mode);

    _activity.getMenuInflater().inflate(R.menu.inbox_action_mode, menu);
    return true;
  }

  @Override
  public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
    // If tapped on a row, change the state of the action mode menu according to the overall status
    // of all the selected items, so that when
    // - at least one unread doc in selection -> show mark as read
    // - not all threads are starred in selection -> show star
    // - all threads are starred in selection -> show unstar
    DbThread thread = getThreadAtPosition(position);
    // Rows that are not loaded threads, such as folders or loading rows, are unchecked as soon as
    // they are checked, so they never count toward the selection.
    if (thread != null) {
      onThreadCheckedChanged(mode.getMenu());
    } else if (checked) {
      _listView.setItemChecked(position, false);
    }
  }

  private void onThreadCheckedChanged(Menu menu) {
    MenuItem star = menu.findItem(R.id.star);
    MenuItem unstar = menu.findItem(R.id.unstar);
    MenuItem markAsRead = menu.findItem(R.id.mark_as_read);

    // All three items start hidden, and each stays hidden unless the loop below finds a selected
    // thread that calls for it.
    for (MenuItem menuItem : new MenuItem[] {star, unstar, markAsRead}) {
      menuItem.setVisible(false);
    }

    List<Boolean> isStarredList = Lists.newArrayList();
    AtomicInteger checkedCount = new AtomicInteger();
    // Mark-as-read appears if any selected thread is unread. After each loaded thread, star is
    // shown if any thread seen so far is unstarred, and unstar only if star is hidden and some
    // thread is starred. For example, starred plus unstarred gives [true, false], which shows star
    // only; two starred threads give [true, true], which shows unstar only.
    for (DbThread thread : getSelectedThreads()) {
      if (thread.isUnread()) {
        markAsRead.setVisible(true);
      }
      if (!thread.isLoading()) {
        checkedCount.incrementAndGet();
        isStarredList.add(StarredUtil.isStarred(thread));
        if (isStarredList.size() == checkedCount.get()) {
          star.setVisible(isStarredList.contains(Boolean.FALSE));
          unstar.setVisible(!star.isVisible() && isStarredList.contains(Boolean.TRUE));
        }
      }
    }
    if (checkedCount.get() == 0) {
      unstar.setVisible(false);
      star.setVisible(false);
    }
  }

  @Override
  public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
    final ArrayList<DbThread> threads = getSelectedThreads();
    // Returning false for an empty selection leaves the mode open and the click unhandled.
    if (threads.isEmpty()) {
      return false;
    }

    int itemId = item.getItemId();
    if (itemId == R.id.mark_as_read) {
      for (DbThread thread : threads) {
        thread.postMarkAsRead();
      }
      Toast toast = Toast.makeText(_activity, R.string.marked_as_read, Toast.LENGTH_SHORT);
      toast.show();
      mode.finish();
      return true;
    } else if (itemId == R.id.delete_document) {
      AlertDialog.Builder dialog = new AlertDialog.Builder(_activity);
      // One thread gets the singular title and message; for example, three threads give "Delete
      // Items" and a message with count "3".
      dialog.setTitle(Localization.__(threads.size() == 1 ? "Delete Item" : "Delete Items"));
      dialog.setMessage(threads.size() == 1 ?
          Localization.__("Are you sure you want to delete this item?") :
          Localization.format(
              Localization.__("Are you sure you want to delete these %(count)s items?"),
              ImmutableMap.of("count", "" + threads.size())));
      dialog.setPositiveButton(Localization.__("Delete"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          // The mode is finished before deleting. The threads list was captured when the menu item
          // was clicked, so it still holds the selection after the mode ends and the checks are
          // cleared.
          mode.finish();
          for (DbThread thread : threads) {
            thread.delete();
          }
        }
      });
      dialog.setNegativeButton(Localization.__("Cancel"), null);
      dialog.show();
      return true;
    } else if (itemId == R.id.star) {
      for (DbThread thread : threads) {
        thread.star();
      }
      mode.finish();
      return true;
    } else if (itemId == R.id.unstar) {
      DbThread.unstar(threads);
      mode.finish();
      return true;
    } else {
      return false;
    }
  }

  private ArrayList<DbThread> getSelectedThreads() {
    ArrayList<DbThread> threads = new ArrayList<DbThread>();
    SparseBooleanArray checked = _listView.getCheckedItemPositions();
    // The checked-positions array can hold false entries for rows that were unchecked, so only
    // true values are collected, and only rows that resolve to a thread.
    for (int i = 0; i < checked.size(); i++) {
      if (checked.valueAt(i)) {
        int position = checked.keyAt(i);
        DbThread thread = getThreadAtPosition(position);
        if (thread != null) {
          threads.add(thread);
        }
      }
    }
    return threads;
  }

  /**
   * Returns the thread for a loaded DbFolderObject of THREAD type or for a loaded DbThread;
   * anything else, including loading rows and other folder object types, gives null.
   */
  private DbThread getThreadAtPosition(int position) {
    Object object = _listView.getItemAtPosition(position);
    if (object instanceof DbFolderObject) {
      DbFolderObject folderObject = (DbFolderObject)object;
      if (!folderObject.isLoading() &&
          folderObject.getProto().getObjectType() == folders.FolderObjectEnum.Type.THREAD) {
        return folderObject.getThread();
      }
    } else if (object instanceof DbThread) {
      DbThread thread = (DbThread)object;
      if (!thread.isLoading()) {
        return thread;
      }
    }
    return null;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    Compatibility.animateStatusBar(_activity.getWindow(),
        Colors.res(R.color.action_mode_status_bar),
        Colors.res(R.color.new_status_bar), _statusBarColor);
    Compatibility.setLightStatusBar(_activity.getWindow(), _lightStatusBar);
    // Clearing the holder tells its other users that no action mode is active any more.
    _actionModeHolder.set(null);
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false tells the framework the menu was not changed here; visibility is updated in
    // onItemCheckedStateChanged instead.
    return false;
  }
}
