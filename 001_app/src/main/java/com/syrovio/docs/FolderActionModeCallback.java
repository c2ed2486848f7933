/*
 * Drives the contextual action bar for a checked folder entry in a grid. On creation it reads the
 * checked entry from the adapter and stores it as the mode's tag, then builds a pin, unpin,
 * archive or delete menu for that entry's thread. Clicks read the tag back and run the chosen
 * action on the thread. The action-mode holder is shared with the code that starts the mode, and
 * closing the mode clears the grid's choices, the adapter's checked position and that holder.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.syrovio.data.DbFolderObject;
import com.syrovio.data.DbThread;
import com.syrovio.quip.R;

import java.util.concurrent.atomic.AtomicReference;

public class FolderActionModeCallback implements ActionMode.Callback {
  private final Activity _activity;
  private final GridView _grid;
  private final ObjectsByFolderAdapter _adapter;
  private final AtomicReference<ActionMode> _actionModeHolder;

  FolderActionModeCallback(
      Activity activity,
      GridView grid,
      ObjectsByFolderAdapter adapter,
      AtomicReference<ActionMode> actionModeHolder) {
    _activity = activity;
    _grid = grid;
    _adapter = adapter;
    _actionModeHolder = actionModeHolder;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    Object item = _adapter.getCheckedItem();
    if (item == null) {
      // Returning false from onCreateActionMode cancels the mode, so nothing is shown when no
      // entry is checked or the entry is still loading.
      return false;
    }
    // The tag is set before the loading check, and onActionItemClicked relies on it rather than
    // asking the adapter again.
    mode.setTag(item);
    DbFolderObject folderObject = (DbFolderObject) item;
    if (folderObject.isLoading()) {
      return false;
    }
    _activity.getMenuInflater().inflate(R.menu.folder_browser_action_mode, menu);
    DbThread thread = folderObject.getThread();
    // When the thread is null or still loading, the pin and unpin items keep the visibility given
    // in the menu resource.
    if (thread != null && !thread.isLoading()) {
      menu.findItem(R.id.pin_to_desktop).setVisible(!thread.isOnDesktop());
      menu.findItem(R.id.unpin_from_desktop).setVisible(thread.isOnDesktop());
    }
    return true;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // False tells the framework the menu was not changed.
    return false;
  }

  @Override
  public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
    if (mode.getTag() == null) {
      return false;
    }
    // The cast relies on onCreateActionMode having stored a DbFolderObject as the tag.
    final DbThread thread = ((DbFolderObject) mode.getTag()).getThread();
    if (thread == null || thread.isLoading()) {
      return false;
    }
    switch (item.getItemId()) {
      case R.id.pin_to_desktop:
        thread.pinToDesktop(_activity);
        mode.finish();
        return true;
      case R.id.unpin_from_desktop:
        thread.maybeUnpinFromDesktop(_activity);
        mode.finish();
        return true;
      case R.id.archive:
        thread.archive();
        mode.finish();
        return true;
      case R.id.delete_document:
        // Delete asks for confirmation first; the mode stays open while the dialog is shown, and
        // Cancel leaves it open.
        new AlertDialog.Builder(_activity)
            .setTitle(Localization.__("Delete Document"))
            .setMessage(Localization.__("Are you sure you want to permanently delete this document?"))
            .setPositiveButton(Localization.__("Delete"), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                // The mode is finished before deleting, and the delete only happens when the
                // thread still has a document.
                mode.finish();
                if (thread.getDocument() != null) {
                  thread.delete();
                }
              }
            })
            .setNegativeButton(Localization.__("Cancel"), null)
            .show();
        return true;
    }
    return false;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    // The grid and adapter selection are reset and the holder is emptied, so a later check can
    // start a fresh mode.
    _grid.clearChoices();
    _adapter.setCheckedItemPosition(GridView.INVALID_POSITION);
    _actionModeHolder.set(null);
  }
}
