/*
 * Runs the contextual action bar for selecting several documents and folders in a list. While the
 * mode is open it tints the status bar and keeps the selection in the shared DocumentsAdapter. It
 * shows the star, unstar, move and delete actions only when they fit the current selection. A
 * check change goes from onItemCheckedStateChanged into the adapter, then through
 * StarredUtil.loadStarred into the menu recompute. Menu clicks read the selection back, act on
 * each DbThread or DbFolder, and end the mode. onDestroyActionMode clears the selection and
 * restores the status bar saved in onCreateActionMode, which must run first because the menu is
 * captured there.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.core.android.Compatibility;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.quip.R;
import com.syrovio.ui.FolderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class DocumentsActionModeCallback implements ActionMode.Callback {

  /**
   * Lets the host decide per object which actions may appear and whether the object can be
   * selected at all. actionCanSelectObject is asked both when a row is checked and again whenever
   * the selection is read back.
   */
  public interface Delegate {
    boolean actionShowsMoveObject(DbObject object);
    boolean actionShowsDeleteObject(DbObject object);
    boolean actionCanSelectObject(DbObject object);
  }

  private final Delegate _delegate;

  private final FragmentActivity _activity;
  private final DocumentsAdapter _adapter;
  @Nullable
  private Folder _parentFolder;
  /**
   * Shared with the host so it can tell whether a mode is open: it holds the mode from
   * onCreateActionMode until onDestroyActionMode resets it to null.
   */
  private final AtomicReference<ActionMode> _actionModeHolder;

  /**
   * The status bar color and light flag in force before the mode opened, restored in
   * onDestroyActionMode.
   */
  private int _statusBarColor;
  private boolean _lightStatusBar;
  /**
   * Captured in onCreateActionMode; onObjectCheckedChanged looks items up in it, so no check
   * change may be handled before the mode is created.
   */
  private Menu _menu;

  DocumentsActionModeCallback(
      Delegate delegate,
      FragmentActivity activity,
      DocumentsAdapter adapter,
      AtomicReference<ActionMode> actionModeHolder) {
    _delegate = delegate;
    _activity = activity;
    _adapter = adapter;
    _actionModeHolder = actionModeHolder;
  }

  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    // Saved before animating so that onDestroyActionMode can animate back to this exact color.
    _statusBarColor = _activity.getWindow().getStatusBarColor();

    int color = Colors.res(R.color.new_status_bar);
    int newColor = Colors.res(R.color.action_mode_status_bar);
    Compatibility.animateStatusBar(
        _activity.getWindow(), color, newColor, newColor);

    // The light-status-bar flag is remembered and then switched off for the action-mode color;
    // onDestroyActionMode puts the saved value back.
    _lightStatusBar = Compatibility.getLightStatusBar(_activity.getWindow());
    Compatibility.setLightStatusBar(_activity.getWindow(), false);

    _actionModeHolder.set(mode);
    _activity.getMenuInflater().inflate(R.menu.documents_action_mode, menu);
    _menu = menu;
    // Returning true starts the mode.
    return true;
  }

  public void onItemCheckedStateChanged(int position, boolean checked) {
    // getObjectAtPosition already yields null for rows that cannot be selected or are still
    // loading, so such positions change nothing.
    DbObject object = getObjectAtPosition(position);
    if (object == null) {
      return;
    }
    if (!_delegate.actionCanSelectObject(object))  {
      return;
    }

    // The adapter stores the choice as the object's id mapped to this position; getSelectedObjects
    // later reads those positions back.
    _adapter.setItemChecked(position, checked);

    // The menu is recomputed from the callback given to StarredUtil.loadStarred, on unchecking as
    // well as checking; the recompute reads star state through StarredUtil.isStarred.
    StarredUtil.loadStarred(object,
            new Runnable() {
              @Override
              public void run() {
                onObjectCheckedChanged();
              }
            });

  }

  public void setParentFolder(Folder parentFolder) {
    // A DocumentsWrapper parent is stored as null. Move visibility then relies on each thread's
    // loaded containing folders, and the move action passes null to
    // FolderUtil.attemptFolderObjectId.
    _parentFolder = parentFolder instanceof Folder.DocumentsWrapper
        ? null : parentFolder;
  }

  private void onObjectCheckedChanged() {
    // Each action is shown only when it applies to every selected item.
    MenuItem starItem = _menu.findItem(R.id.star);
    MenuItem unstarItem = _menu.findItem(R.id.unstar);
    MenuItem moveItem = _menu.findItem(R.id.move);
    MenuItem deleteItem = _menu.findItem(R.id.delete_document);

    // Every action starts hidden; only the loop below can show one.
    starItem.setVisible(false);
    unstarItem.setVisible(false);
    moveItem.setVisible(false);
    deleteItem.setVisible(false);

    ArrayList<Boolean> checkedStars = Lists.newArrayList();
    ArrayList<Boolean> checkedMoves = Lists.newArrayList();
    ArrayList<Boolean> checkedDeletes = Lists.newArrayList();

    // Counts the selected threads and folders. A list whose size equals this count holds an entry
    // for every counted object, and only then is its menu item updated. checkedMoves gets entries
    // only for threads the delegate lets move.
    AtomicInteger validCheckedTotal = new AtomicInteger();

    for (DbObject object : getSelectedObjects()) {
      if (object.isLoading()) {
        continue;
      }
      if (object instanceof DbThread) {
        DbThread thread = (DbThread) object;
        if (_delegate.actionShowsMoveObject(object)) {
          // A thread counts as movable only if it has a document and its source folder can be
          // found, either from the known parent or from its loaded containing folders.
          checkedMoves.add(
              thread.getDocument() != null &&
                  ((_parentFolder != null) || thread.getContainingFolderObjects().loaded()));
        }
      } else if (!(object instanceof DbFolder)) {
        // Objects that are neither threads nor folders are left out of the count and every list.
        continue;
      }

      validCheckedTotal.incrementAndGet();
      checkedStars.add(StarredUtil.isStarred(object));
      checkedDeletes.add(_delegate.actionShowsDeleteObject(object));

      if (checkedStars.size() == validCheckedTotal.get()) {
        // Star appears if any counted object is unstarred; unstar appears only when all are
        // starred. Example: [true, false] shows star and hides unstar, while [true, true] shows
        // unstar.
        starItem.setVisible(checkedStars.contains(false));
        unstarItem.setVisible(!starItem.isVisible() && checkedStars.contains(true));
      }
      if (checkedMoves.size() == validCheckedTotal.get()) {
        moveItem.setVisible(!checkedMoves.contains(false));
      }
      if (checkedDeletes.size() == validCheckedTotal.get()) {
        deleteItem.setVisible(!checkedDeletes.contains(false));
      }
    }
    // A selection without any thread or folder leaves every action hidden.
    if (validCheckedTotal.get() == 0) {
      unstarItem.setVisible(false);
      starItem.setVisible(false);
      moveItem.setVisible(false);
      deleteItem.setVisible(false);
    }
  }

  /**
   * Threads and plain folders are unstarred, but a folder that is a collection is deleted instead;
   * other object types are skipped.
   */
  private void unstar(ArrayList<DbObject> objects) {
    for (DbObject object : objects) {
      if (object instanceof DbThread) {
        DbThread thread = (DbThread) object;
        thread.unstar();
      } else if (object instanceof DbFolder) {
        DbFolder folder = (DbFolder) object;
        if (folder.isCollection()) {
          folder.delete();
        } else {
          folder.unstar();
        }
      }
    }
  }

  /**
   * Asks for confirmation before unstar runs, because unstar deletes any collection folders in the
   * list. The texts are the fixed single-collection strings whatever the count.
   */
  private void showDeleteDialog(final ArrayList<DbObject> objects) {
    AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
    builder.setTitle(R.string.delete_collection);
    builder.setMessage(R.string.delete_confirmation_single_collection);
    builder.setPositiveButton(R.string.delete_collection, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        unstar(objects);
      }
    });
    builder.setNegativeButton(R.string.cancel, null);
    builder.show();
  }

  public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
    // Taken at click time, before any mode.finish() clears the adapter. An empty selection leaves
    // the click unhandled.
    final ArrayList<DbObject> objects = getSelectedObjects();
    if (objects.isEmpty()) {
      return false;
    }
    switch (item.getItemId()) {
      // Delete asks first and ends the mode only on confirmation. Only DbThread objects are
      // deleted; selected folders are passed over.
      case R.id.delete_document: {
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setTitle(Localization.__((objects.size() == 1 ? "Delete Item" : "Delete Items")));
        builder.setMessage(
            objects.size() == 1 ? Localization.__("Are you sure you want to delete this item?") :
                Localization.format(Localization.__("Are you sure you want to delete these %(count)s items?"), ImmutableMap.of("count", "" + objects.size())));
        builder.setPositiveButton(Localization.__("Delete"), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Finishing triggers onDestroyActionMode, which clears the adapter selection; the
            // objects list was captured beforehand, so the loop still sees every object.
            mode.finish();
            for (DbObject object : objects) {
              if (object instanceof DbThread) {
                DbThread thread = (DbThread) object;
                thread.delete();
              }
            }
          }
        });
        builder.setNegativeButton(Localization.__("Cancel"), null);
        builder.show();
        return true;
      }
      case R.id.star: {
        // Stars each thread and folder, then closes the mode at once.
        for (DbObject object : objects) {
          if (object instanceof DbThread) {
            DbThread thread = (DbThread) object;
            thread.star();
          } else if (object instanceof DbFolder) {
            DbFolder folder = (DbFolder) object;
            folder.star();
          }
        }
        mode.finish();
        return true;
      }
      case R.id.unstar: {
        // Any collection folder in the selection sends unstar through the confirmation dialog;
        // otherwise it runs at once.
        boolean unstarMultiple = true;
        for (DbObject object : objects) {
          if (!(object instanceof DbFolder)) {
            continue;
          }
          DbFolder folder = (DbFolder) object;
          if (folder.isCollection()) {
            unstarMultiple = false;
          }
        }
        if (unstarMultiple) {
          unstar(objects);
            mode.finish();
            return true;
        }
        // The dialog outlives the mode it closes: unstar runs later from its button, using the
        // captured list.
        showDeleteDialog(objects);
        mode.finish();
        return true;
      }
      case R.id.move: {
        // The first selected thread, used together with the known parent folder to work out the
        // folder id the move starts from.
        DbThread anchorThread = null;
        for (DbObject object : objects) {
          if (!(object instanceof DbThread)) {
            continue;
          }
          DbThread thread = (DbThread) object;
          if (anchorThread == null) {
            anchorThread = thread;
          }
        }
        if (anchorThread != null) {
          ByteString parentFolderId = FolderUtil.attemptFolderObjectId(_parentFolder != null ? _parentFolder.getFolder() : null, anchorThread);
          ChooseLocationFragment.Params params = new ChooseLocationFragment.Params();
          params.fromFolderObjectId = Strs.newUtf8(parentFolderId);
          // Only threads are handed to the location chooser; any selected folders are dropped.
          ArrayList<DbThread> threadsSelected = Lists.newArrayList();

          for (DbObject object : objects) {
            if (object instanceof DbThread) {
              threadsSelected.add((DbThread)object);
            }
          }
          params.threadsSelected = threadsSelected;
          ChooseLocationFragment fragment = ChooseLocationFragment.newInstance(params);
          fragment.setAnchorView(R.id.move);
          fragment.show(_activity.getSupportFragmentManager(), ChooseLocationFragment.TAG);
          // The mode closes only when a thread was found; with no threads the click is still
          // reported as handled and the mode stays open.
          mode.finish();
        }
        return true;
      }
    }
    return false;
  }

  public void onDestroyActionMode(ActionMode mode) {
    _adapter.clearSelectedItems();

    Compatibility.animateStatusBar(
        _activity.getWindow(),
        Colors.res(R.color.action_mode_status_bar),
        Colors.res(R.color.new_status_bar),
        _statusBarColor);

    Compatibility.setLightStatusBar(_activity.getWindow(), _lightStatusBar);

    _actionModeHolder.set(null);
  }

  /**
   * Returning false reports no menu change; visibility is set directly on _menu in
   * onObjectCheckedChanged.
   */
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    return false;
  }

  /**
   * Resolves the positions stored by setItemChecked. Their order follows the adapter's map, not
   * list order, and rows now unselectable or loading are dropped.
   */
  private ArrayList<DbObject> getSelectedObjects() {
    ArrayList<DbObject> threads = new ArrayList<DbObject>();
    Collection<Integer> checkedPositions = _adapter.getCheckedItemPositions();
    for (Integer checkedPosition : checkedPositions) {
      DbObject object = getObjectAtPosition(checkedPosition);
      if (object != null) {
        threads.add(object);
      }
    }
    return threads;
  }

  @Nullable
  private DbObject getObjectAtPosition(int position) {
    // Casts the FolderItem at the position to DbObject and asks the delegate before checking
    // loading state; a null return means "ignore this row".
    DbObject object = (DbObject) _adapter.getItem(position);
    return _delegate.actionCanSelectObject(object) && !object.isLoading()
        ? object
        : null;
  }

}
