/*
 * Drives the contextual action bar for multi-selecting list items. setItemSelected marks positions
 * in the shared ItemListAdapter and, once the item loads, recomputes which of the mark, unmark,
 * move and delete entries show. A click turns the current selection into ModelItem objects and
 * stars, unstars, hides, begins, finishes, deletes or moves them, some behind a confirmation
 * dialog. onCreateActionMode must run before any selection change, since it stores the menu that
 * updateMenuVisibility reads. The status bar state is saved on create and restored on destroy.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.google.protobuf.ByteString;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;


import app.config.ResourceIds;
import app.config.StringResources;
import app.ui2.ThreadDisplayUtils;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.config.ColorResources;
import com.syrovio.model.Colors;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import app.ui3.WindowUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SelectionActionModeCallback implements ActionMode.Callback {
  private final FragmentActivity activity;
  /**
   * Decides which items can be selected, which allow delete (isActionable), and which threads are
   * offered for moving (isMutable).
   */
  private final ItemPredicates itemFilter;
  /**
   * Shared with the owner: holds the open ActionMode from onCreateActionMode until
   * onDestroyActionMode sets it back to null.
   */
  private final AtomicReference modeRef;
  /**
   * Set in onCreateActionMode; updateMenuVisibility reads it, so the mode must be created first.
   */
  private Menu menu;
  /**
   * Null when no editor is set or the editor is a filtered source; used both for move eligibility
   * and for the folder a move starts from.
   */
  private ListDataSource selectedEditor;
  /**
   * Status bar color captured on create and animated back to on destroy.
   */
  private int savedStatusBarColor;
  private boolean wasLightStatusBar;
  private final ItemListAdapter selectionModel;

  public interface ItemPredicates {
    boolean isSelectable(ModelItem item);

    boolean isActionable(ModelItem item);

    boolean isMutable(ModelItem item);
  }

  SelectionActionModeCallback(
      ItemPredicates itemFilter,
      FragmentActivity activity,
      ItemListAdapter selectionModel,
      AtomicReference modeRef
  ) {
    this.itemFilter = itemFilter;
    this.activity = activity;
    this.selectionModel = selectionModel;
    this.modeRef = modeRef;
  }

  /**
   * Returns the adapter item only if the predicates allow selecting it and it has finished
   * loading; otherwise returns null, so every action ignores loading items.
   */
  private ModelItem findSelectableItem(int position) {
    ModelItem item = (ModelItem) this.selectionModel.getItem(position);
    if (this.itemFilter.isSelectable(item) && !item.isLoading()) {
      return item;
    }
    return null;
  }

  /**
   * Builds a fresh list in the adapter's selection order and drops positions whose item is
   * unselectable or still loading; the list can be empty.
   */
  private ArrayList getSelectedItems() {
    ArrayList itemsList = new ArrayList<>();
    Iterator<Integer> selectedItemIterator = ((Collection<Integer>) this.selectionModel.getSelections()).iterator();
    while (selectedItemIterator.hasNext()) {
      ModelItem selectedItem = findSelectableItem(selectedItemIterator.next().intValue());
      if (selectedItem != null) {
        itemsList.add(selectedItem);
      }
    }
    return itemsList;
  }

  /**
   * Hides all four entries, then re-derives visibility from the current selection. Loading items
   * are not counted, and neither is any item that is not a ThreadItem or a FolderModel2.
   */
  private void updateMenuVisibility() {
    MenuItem markMenuItem = this.menu.findItem(ResourceIds.markAction);
    MenuItem unmarkMenuItem = this.menu.findItem(ResourceIds.unmarkAction);
    MenuItem moveMenuItem = this.menu.findItem(ResourceIds.moveAction);
    MenuItem deleteMenuItem = this.menu.findItem(ResourceIds.deleteAction);
    for (MenuItem item : new MenuItem[]{
        markMenuItem,
        unmarkMenuItem,
        moveMenuItem,
        deleteMenuItem
    }) {
      item.setVisible(false);
    }
    List itemStatusList = Lists.newArrayList();
    List moveEnabledList = Lists.newArrayList();
    List actionableList = Lists.newArrayList();
    AtomicInteger itemCount = new AtomicInteger();
    Iterator selectedItemIter = getSelectedItems().iterator();
    while (selectedItemIter.hasNext()) {
      ModelItem selectedItem = (ModelItem) selectedItemIter.next();
      if (selectedItem.isLoading()) {
        continue;
      }
      // A mutable ThreadItem adds one move flag. A FolderModel2 or an immutable thread adds none,
      // so the move list keeps pace with the count only while every counted item is a mutable
      // thread.
      if (selectedItem instanceof ThreadItem) {
        ThreadItem threadItem = (ThreadItem) selectedItem;
        if (this.itemFilter.isMutable(selectedItem)) {
          // Move needs a parent document and either an editor or children.
          moveEnabledList.add(Boolean.valueOf(threadItem.getParentDocument() != null && (this.selectedEditor != null || threadItem.getChildren().getCount() > 0)));
        }
      } else if (!(selectedItem instanceof FolderModel2)) {
        continue;
      }
      itemCount.incrementAndGet();
      // Each counted item adds exactly one entry to the status list and one to the actionable
      // list, so both lists match the count and are re-evaluated on every item.
      itemStatusList.add(Boolean.valueOf(AnchorFinder.hasMatch(selectedItem)));
      actionableList.add(Boolean.valueOf(this.itemFilter.isActionable(selectedItem)));
      // A list only decides visibility while it has an entry for every counted item.
      if (itemStatusList.size() == itemCount.get()) {
        // Mark shows if any counted item lacks a match; unmark shows only when mark is hidden and
        // some item has a match. For example, statuses [true, false] show only mark, and [true,
        // true] show only unmark.
        markMenuItem.setVisible(itemStatusList.contains(Boolean.FALSE));
        unmarkMenuItem.setVisible(!markMenuItem.isVisible() && itemStatusList.contains(Boolean.TRUE));
      }
      if (moveEnabledList.size() == itemCount.get()) {
        // Move shows only if no flag so far is false: flags [true, true] show it and [true, false]
        // hide it.
        moveMenuItem.setVisible(!moveEnabledList.contains(Boolean.FALSE));
      }
      if (actionableList.size() == itemCount.get()) {
        // Delete shows only when every counted item is actionable.
        deleteMenuItem.setVisible(!actionableList.contains(Boolean.FALSE));
      }
    }
    if (itemCount.get() == 0) {
      unmarkMenuItem.setVisible(false);
      markMenuItem.setVisible(false);
      moveMenuItem.setVisible(false);
      deleteMenuItem.setVisible(false);
    }
  }

  /**
   * Asks before unmarking. The positive button runs applyToItems on the list captured at click
   * time, and Cancel only dismisses the dialog.
   */
  private void showConfirmation(final ArrayList items) {
    new AlertDialog.Builder(this.activity).setTitle(StringResources.unmarkTitle).setMessage(StringResources.unmarkMessage).setPositiveButton(StringResources.unmarkTitle,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            applyToItems(items);
          }
        }
    ).setNegativeButton(StringResources.cancel, null).show();
  }

  /**
   * Unstars threads. A folder that is a collection is hidden, and any other folder gets begin();
   * items of other types are left alone.
   */
  private void applyToItems(ArrayList newItems) {
    Iterator itemsIterator = newItems.iterator();

    while (true) {
      while (itemsIterator.hasNext()) {
        ModelItem item = (ModelItem) itemsIterator.next();
        if (item instanceof ThreadItem) {
          ((ThreadItem) item).unstar();
        } else if (item instanceof FolderModel2) {
          FolderModel2 folder = (FolderModel2) item;
          if (folder.isCollection()) {
            folder.hide();
          } else {
            folder.begin();
          }
        }
      }
      return;
    }
  }

  /**
   * Ignores positions whose item is unselectable or loading. Otherwise it updates the adapter
   * selection and defers the menu refresh through AnchorFinder.runAfterLoad for that item.
   */
  public void setItemSelected(int position, boolean selected) {
    ModelItem item = this.findSelectableItem(position);
    if (item == null) {
      return;
    }
    if (!this.itemFilter.isSelectable(item)) {
      return;
    }
    this.selectionModel.setSelected(position, selected);
    AnchorFinder.runAfterLoad(item, new Runnable() {
      @Override
      public void run() {
        SelectionActionModeCallback.this.updateMenuVisibility();
      }
    });
  }

  /**
   * A FilteredListDataSource is stored as null. Moves then need children on the thread and start
   * without a source folder.
   */
  public void setEditor(ListDataSource newEditor) {
    this.selectedEditor = (newEditor instanceof ListDataSource.FilteredListDataSource) ? null : newEditor;
  }

  @Override
  public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
    // Taken before any mode.finish(), which clears the adapter selection through
    // onDestroyActionMode; the dialogs below still work on this list. An empty selection returns
    // false, so the click is left unhandled.
    final ArrayList<ModelItem> selectedItems = getSelectedItems();
    if (selectedItems.isEmpty()) {
      return false;
    }
    int menuItemId = item.getItemId();
    FolderModel2 moveFolder = null;
    if (menuItemId == ResourceIds.deleteAction) {
      // Title and message depend on the count: three items give the plural title and "these 3
      // items" through the count placeholder. The mode stays open until Delete is confirmed, and
      // Cancel leaves it open.
      new AlertDialog.Builder(this.activity).setTitle(
          LocalizedStrings.localize(selectedItems.size() == 1 ? "Delete Item" : "Delete Items")).setMessage(
          selectedItems.size() == 1 ? LocalizedStrings.localize("Are you sure you want to delete this item?") : LocalizedStrings.format(
              LocalizedStrings.localize("Are you sure you want to delete these %(count)s items?"),
              ImmutableMap.of("count", "" + selectedItems.size()))).setPositiveButton(LocalizedStrings.localize("Delete"),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              mode.finish();
              Iterator iter = selectedItems.iterator();
              while (iter.hasNext()) {
                ModelItem deleteCandidate = (ModelItem) iter.next();
                // Only ThreadItem entries are deleted; selected folders are skipped.
                if (deleteCandidate instanceof ThreadItem) {
                  ((ThreadItem) deleteCandidate).delete();
                }
              }
            }
          }).setNegativeButton(LocalizedStrings.localize("Cancel"), null).show();
      return true;
    } else if (menuItemId == ResourceIds.markAction) {
      // Stars threads and finishes folders, then closes the mode at once without a dialog.
      for (Object selected : selectedItems) {
        ModelItem modelItem = (ModelItem) selected;
        if (modelItem instanceof ThreadItem) {
          ((ThreadItem) modelItem).star();
        } else if (modelItem instanceof FolderModel2) {
          ((FolderModel2) modelItem).finish();
        }
      }
      mode.finish();
      return true;
    } else if (menuItemId == ResourceIds.unmarkAction) {
      Iterator unmarkIterator = selectedItems.iterator();
      while (unmarkIterator.hasNext()) {
        ModelItem candidate = (ModelItem) unmarkIterator.next();
        // A single collection folder is enough to send the whole list through the confirmation
        // dialog; the mode closes before the user answers.
        if (candidate instanceof FolderModel2 && ((FolderModel2) candidate).isCollection()) {
          showConfirmation(selectedItems);
          mode.finish();
          return true;
        }
      }
      applyToItems(selectedItems);
      mode.finish();
      return true;
    } else if (menuItemId != ResourceIds.moveAction) {
      return false;
    } else {
      Iterator moveIterator = selectedItems.iterator();
      ThreadItem candidateMoveDoc = null;
      while (moveIterator.hasNext()) {
        ModelItem selected = (ModelItem) moveIterator.next();
        if (selected instanceof ThreadItem) {
          // The first ThreadItem in selection order decides the source folder key.
          if (candidateMoveDoc == null) {
            candidateMoveDoc = (ThreadItem) selected;
          }
        }
      }
      if (candidateMoveDoc != null) {
        // moveFolder stays null when there is no editor and is passed to findThreadFor as it is.
        ListDataSource listDataSource = this.selectedEditor;
        if (listDataSource != null) {
          moveFolder = listDataSource.getFolder();
        }
        ByteString keyForThreadKey = ThreadDisplayUtils.findThreadFor(moveFolder, candidateMoveDoc);
        MoveToFolderFragment.MoveArgs moveArg = new MoveToFolderFragment.MoveArgs();
        // The key bytes are converted to a UTF-8 string for the move arguments.
        moveArg.fromFolderObjectId = StringUtils.toUtf8String(keyForThreadKey);
        ArrayList itemsToMove = Lists.newArrayList();
        Iterator it = selectedItems.iterator();
        while (it.hasNext()) {
          ModelItem selectedItem = (ModelItem) it.next();
          // Every selected thread is moved; folders in the selection are not passed on.
          if (selectedItem instanceof ThreadItem) {
            ThreadItem documentItem = (ThreadItem) selectedItem;
            itemsToMove.add(documentItem);
          }
        }
        moveArg.selectedDocuments = itemsToMove;
        MoveToFolderFragment fragment = MoveToFolderFragment.newInstance(moveArg);
        fragment.setAnchorView2(ResourceIds.moveAction);
        fragment.show(this.activity.getSupportFragmentManager(), MoveToFolderFragment.TAG);
        mode.finish();
        return true;
      }
    }
    // Reached only by move when no ThreadItem is selected; the click counts as handled, but the
    // mode stays open.
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    FragmentActivity activity = this.activity;
    // Clears the adapter selection, then animates the status bar from the action-mode color back
    // to the saved color. Then it restores the light flag and clears the shared reference.
    selectionModel.clearSelection();
    WindowUtils.animateStatusBarColor(
        activity.getWindow(),
        Colors.res(ColorResources.actionModeColor),
        Colors.res(ColorResources.toolbarColor),
        savedStatusBarColor
    );
    WindowUtils.setLightStatusBar(activity.getWindow(), wasLightStatusBar);
    this.modeRef.set(null);
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false reports that the menu was not changed here; visibility comes from
    // updateMenuVisibility instead.
    return false;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    // Saved before the color animation so onDestroyActionMode can return to it.
    this.savedStatusBarColor = this.activity.getWindow().getStatusBarColor();
    WindowUtils.animateStatusBarColor(
        this.activity.getWindow(),
        Colors.res(ColorResources.toolbarColor),
        Colors.res(ColorResources.actionModeColor),
        Colors.res(ColorResources.actionModeColor)
    );
    // Read and then turned off; onDestroyActionMode puts the saved flag back.
    this.wasLightStatusBar = WindowUtils.isLightStatusBar(this.activity.getWindow());
    WindowUtils.setLightStatusBar(this.activity.getWindow(), false);
    // Lets the owner reach the open mode through the shared reference.
    this.modeRef.set(mode);
    this.activity.getMenuInflater().inflate(ColorResources.selectionMenu, menu);
    // Kept for updateMenuVisibility; returning true lets the mode start.
    this.menu = menu;
    return true;
  }
}
