/*
 * Runs the multi-select action mode of an inbox list. It tints the status bar while the mode is
 * open, keeps the star, unstar and mark-read items in step with the checked rows, and applies the
 * chosen action to the selected threads. Only rows that resolve to a loaded thread can stay
 * checked; any other row is unchecked as soon as it is checked. The current ActionMode is shared
 * through the AtomicReference passed in, set when the mode starts and cleared when it ends.
 */
package com.syrovio.docs;

import com.syrovio.model.FolderItem;
import com.syrovio.model.ThreadItem;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.proto.ChangeLog;
import app.proto.TargetType;

import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import app.text3.LocalizedStrings;
import app.config.ColorResources;
import com.syrovio.model.Colors;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import app.ui3.WindowUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class InboxSelectionCallback implements AbsListView.MultiChoiceModeListener {
    private final AbsListView listView;
    /**
     * Status bar color and light flag saved at mode start and put back when the mode ends.
     */
    private int savedStatusBarColor;
    private boolean savedWasLightStatusBar;
    private final AtomicReference actionModeRef;
    private final Activity activity;

    InboxSelectionCallback(Activity activity, AbsListView absListView, AtomicReference atomicReference) {
        this.activity = activity;
        this.listView = absListView;
        this.actionModeRef = atomicReference;
    }

    /**
     * getCheckedItemPositions can keep false entries for rows that were unchecked, so each value
     * is tested. Positions with no selectable thread are skipped.
     */
    private ArrayList getSelectedItems() {
        ArrayList mAdapter = new ArrayList<>();
        SparseBooleanArray checkedItemPositions = this.listView.getCheckedItemPositions();
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.valueAt(i)) {
                ThreadItem selectableItem = getSelectableItem(checkedItemPositions.keyAt(i));
                if (selectableItem != null) {
                    mAdapter.add(selectableItem);
                }
            }
        }
        return mAdapter;
    }

    /**
     * A folder entry yields its thread only when loaded and targeting a thread. A thread item
     * yields itself when loaded. Anything else gives null.
     */
    private ThreadItem getSelectableItem(int i) {
        Object itemAtPosition = this.listView.getItemAtPosition(i);
        if (itemAtPosition instanceof FolderItem) {
            FolderItem folderItem = (FolderItem) itemAtPosition;
            // Only folder entries that point at a thread can be selected
            if (!folderItem.isLoading() && ((ChangeLog.Entry) folderItem.getProto2()).getTargetType() == TargetType.THREAD) {
                return folderItem.getThread();
            }
        } else if (itemAtPosition instanceof ThreadItem) {
            ThreadItem threadItem = (ThreadItem) itemAtPosition;
            if (!threadItem.isLoading()) {
                return threadItem;
            }
        }
        return null;
    }

    /**
     * Hides all three items, then shows mark-read if any selected thread is unread. It picks star
     * or unstar from AnchorFinder.hasMatch: star shows if any thread lacks a match, unstar only if
     * all match. With one match and one non-match, star shows and unstar stays hidden; with two
     * matches, unstar shows.
     */
    private void updateMenuVisibility(Menu menu) {
        MenuItem starItem = menu.findItem(ResourceIds.actionStar);
        MenuItem unstarItem = menu.findItem(ResourceIds.actionUnstar);
        MenuItem markReadItem = menu.findItem(ResourceIds.actionMarkRead);
        MenuItem[] menuItemArr = {starItem, unstarItem, markReadItem};
        for (int i = 0; i < 3; i++) {
            menuItemArr[i].setVisible(false);
        }
        List mListItems = Lists.newArrayList();
        AtomicInteger atomicInteger = new AtomicInteger(0);
        Iterator it = getSelectedItems().iterator();
        while (it.hasNext()) {
            ThreadItem threadItem = (ThreadItem) it.next();
            if (threadItem.isUnread()) {
                markReadItem.setVisible(true);
            }
            if (!threadItem.isLoading()) {
                atomicInteger.incrementAndGet();
                mListItems.add(Boolean.valueOf(AnchorFinder.hasMatch(threadItem)));
                if (mListItems.size() == atomicInteger.get()) {
                    starItem.setVisible(mListItems.contains(false));
                    unstarItem.setVisible(!starItem.isVisible() && mListItems.contains(true));
                }
            }
        }
        // With no loaded thread selected, both star items stay hidden.
        if (atomicInteger.get() == 0) {
            unstarItem.setVisible(false);
            starItem.setVisible(false);
        }
    }

    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        ArrayList selectedItems = getSelectedItems();
        // An empty selection leaves the click unconsumed.
        if (selectedItems.isEmpty()) {
            return false;
        }
        int itemId = menuItem.getItemId();
        if (itemId == ResourceIds.actionMarkRead) {
            Iterator it = selectedItems.iterator();
            while (it.hasNext()) {
                ((ThreadItem) it.next()).requestMarkAsRead();
            }
            Toast.makeText(this.activity, StringResources.markedAsRead, Toast.LENGTH_SHORT).show();
            actionMode.finish();
            return true;
        } else if (itemId == ResourceIds.actionDelete) {
            // Title and text follow the count: one item reads as singular, three reads as plural
            // with count 3. The per-item calls run only from the positive button, after the mode
            // has finished; Cancel does nothing.
            new AlertDialog.Builder(this.activity).setTitle(LocalizedStrings.localize(selectedItems.size() == 1 ? "Delete Item" : "Delete Items")).setMessage(selectedItems.size() == 1 ? LocalizedStrings.localize("Are you sure you want to delete this item?") : LocalizedStrings.format(LocalizedStrings.localize("Are you sure you want to delete these %(count)s items?"), ImmutableMap.of("count", "" + selectedItems.size()))).setPositiveButton(LocalizedStrings.localize("Delete"), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int which) {
                    actionMode.finish();
                    Iterator it = selectedItems.iterator();
                    while (it.hasNext()) {
                        ((ThreadItem) it.next()).throwUnsupported();
                    }
                }
            }).setNegativeButton(LocalizedStrings.localize("Cancel"), (DialogInterface.OnClickListener) null).show();
            return true;
        } else if (itemId == ResourceIds.actionStar) {
            Iterator iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                ((ThreadItem) iterator.next()).star();
            }
            actionMode.finish();
            return true;
        } else if (itemId != ResourceIds.actionUnstar) {
            return false;
        } else {
            // Unstar hands over the whole list in one call, while star goes item by item.
            ThreadItem.unstarAll(selectedItems);
            actionMode.finish();
            return true;
        }
    }

    /**
     * The old color and light flag are read before being changed, so onDestroyActionMode can
     * restore them. Returning true lets the mode start.
     */
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.savedStatusBarColor = this.activity.getWindow().getStatusBarColor();
        WindowUtils.animateStatusBarColor(this.activity.getWindow(), Colors.res(StringIds.accentColor), Colors.res(StringIds.baseColor), Colors.res(StringIds.baseColor));
        this.savedWasLightStatusBar = WindowUtils.isLightStatusBar(this.activity.getWindow());
        WindowUtils.setLightStatusBar(this.activity.getWindow(), false);
        this.actionModeRef.set(actionMode);
        this.activity.getMenuInflater().inflate(ColorResources.actionMenu, menu);
        return true;
    }

    public void onDestroyActionMode(ActionMode actionMode) {
        // Animates back to the saved color rather than a fixed one, then restores the saved light
        // flag.
        WindowUtils.animateStatusBarColor(this.activity.getWindow(), Colors.res(StringIds.baseColor), Colors.res(StringIds.accentColor), this.savedStatusBarColor);
        WindowUtils.setLightStatusBar(this.activity.getWindow(), this.savedWasLightStatusBar);
        this.actionModeRef.set(null);
    }

    public void onItemCheckedStateChanged(ActionMode actionMode, int i, long id, boolean checked) {
        if (getSelectableItem(i) != null) {
            updateMenuVisibility(actionMode.getMenu());
        } else if (checked) {
            this.listView.setItemChecked(i, false);
        }
    }

    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }
}
