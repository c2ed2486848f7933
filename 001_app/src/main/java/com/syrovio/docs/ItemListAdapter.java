/*
 * Feeds a RecyclerView with a mixed list of rows: document headers, empty placeholders, favorites
 * headers, date headers, wrapper objects, folders and threads. Each row maps to an integer view
 * type, and that type picks both the holder factory in onCreateViewHolder and the binder in
 * onBindViewHolder. The type also depends on grid or list mode and, for folders, on loading and
 * readiness state. Rows whose model is still loading are parked in modelsById and handed this
 * adapter as callback; accept later drops them and redraws the list. Selection is kept as item id
 * to position in selectedIds, and binders receive its key set to mark selected rows.
 */
package com.syrovio.docs;

import app.config.FeatureFlags;
import app.fetch.PathUtils;
import app.proto.ChangeLog;
import app.ui.MenuEntry;
import com.syrovio.model.DocumentsHeader;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemListAdapter extends RecyclerView.Adapter implements ModelItem.ItemCallback {
    private NavItemAdapter.NavItemListener actionListener;
    private NavItemAdapter headerAdapter;
    private RowBinder.OnItemClickListener listener;
    private final List items = new ArrayList();
    /**
     * Loading models keyed by item id, filled from getItemViewType and emptied in accept when that
     * id reports back.
     */
    private final Map modelsById = new HashMap();
    /**
     * Maps each selected item id to the adapter position it was selected at; setItemsWithSelection
     * stores -1 as the position.
     */
    private Map selectedIds = new HashMap();
    private DocumentsViewType viewMode;
    private boolean compact;
    private boolean selectable;

    /**
     * Also builds the NavItemAdapter that creates and binds empty-placeholder rows (type 9); the
     * other constructor leaves headerAdapter null, so lists holding such rows need this one.
     */
    public ItemListAdapter(NavV3Activity navV3Activity, DocumentsViewType listMode, boolean compact, boolean selectable) {
        this(listMode, compact, selectable);
        attachHeaderAdapter(navV3Activity);
    }

    public ItemListAdapter(DocumentsViewType listMode, boolean compact, boolean selectable) {
        this.viewMode = listMode;
        this.compact = compact;
        this.selectable = selectable;
    }

    private boolean isGridMode() {
        return this.viewMode == DocumentsViewType.GRID;
    }

    private void attachHeaderAdapter(NavV3Activity navV3Activity) {
        this.headerAdapter = new NavItemAdapter(navV3Activity);
        navV3Activity.getFragmentNavigator().setupListenerForUpdatesBadge(this.headerAdapter);
    }

    @Override
    public void accept(com.google.protobuf.ByteString id) {
        ModelItem modelItem = (ModelItem) this.modelsById.get(id);
        if (modelItem != null) {
            modelItem.fetch(this);
            this.modelsById.remove(id);
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        this.selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the stored positions, not the ids, as the map's live values view; a selection made
     * through setItemsWithSelection shows up as -1.
     */
    public Collection getSelections() {
        return this.selectedIds.values();
    }

    public MenuEntry getItem(int i) {
        return (MenuEntry) this.items.get(i);
    }

    /**
     * True only for DocumentsHeader rows, which get type 1 in grid mode and 8 otherwise.
     */
    public boolean isDocumentRowAt(int i) {
        int viewType = getItemViewType(i);
        return viewType == 1 || viewType == 8;
    }

    public boolean isSelected(com.google.protobuf.ByteString id) {
        return this.selectedIds.get(id) != null;
    }

    public void setListener(RowBinder.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Keys the selection by the row's item id and records position i; deselecting just removes the
     * id, and either way all rows are rebound.
     */
    public void setSelected(int i, boolean selected) {
        com.google.protobuf.ByteString itemId = getItem(i).getItemId();
        if (selected) {
            this.selectedIds.put(itemId, i);
        } else {
            this.selectedIds.remove(itemId);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and keeps the current rows rather than clearing them.
     */
    public void setItems(List list) {
        if (list != null) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any selection with the single id at position -1 even when list is null, in which
     * case the rows stay as they were and no redraw is requested.
     */
    public void setItemsWithSelection(List list, com.google.protobuf.ByteString id) {
        this.selectedIds.clear();
        this.selectedIds.put(id, -1);
        if (list != null) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setActionListener(NavItemAdapter.NavItemListener navItemListener) {
        this.actionListener = navItemListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    /**
     * No notify call is made here, so rows keep their old view types until the next rebind.
     */
    public void setViewMode(DocumentsViewType listMode) {
        this.viewMode = listMode;
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        if (getItem(i) instanceof DocumentsHeader) {
            return !isGridMode() ? 8 : 1;
        }
        if (getItem(i) instanceof EmptyNavItem) {
            return 9;
        }
        if (getItem(i) instanceof NavV3FavoritesHeader) {
            return 10;
        }
        if (getItem(i) instanceof DateItem) {
            return 11;
        }
        boolean isShareItem = getItem(i) instanceof DbObjectWrapper;
        if (isGridMode()) {
            return isShareItem ? 7 : 6;
        }
        if (isShareItem) {
            return 5;
        }
        ModelItem modelItem = (ModelItem) getItem(i);
        // Items still loading are tracked so the list is refreshed once they arrive
        if (modelItem.isLoading()) {
            this.modelsById.put(modelItem.getItemId(), modelItem);
            // getItemViewType also runs from onBindViewHolder and isDocumentRowAt, so a loading
            // item is re-registered on each call; the map key keeps it to one entry.
            modelItem.refresh(this);
        }
        switch (PathUtils.typeOf(modelItem.getItemId())) {
            case FOLDER:
                // A loading folder gets 3 when flag 1068 is on and 0 otherwise; a loaded folder
                // gets 2 when its chat data is ready and 3 when not. Example: loaded but not ready
                // gives 3.
                if (modelItem.isLoading()) {
                    return !FeatureFlags.isFlag1068Enabled() ? 0 : 3;
                }
                return !((ChangeLog.ChatData) ((FolderModel2) modelItem).getProto2()).isReady() ? 3 : 2;
            case THREAD:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Types 0 and 10 fall to the default branch and are not bound here.
        switch (getItemViewType(i)) {
            case 1:
                FolderSeeAllBinderV2.bind((FolderSeeAllBinderV2.SeeAllHolderV2) holder, (DocumentsHeader) getItem(i), i, this.listener);
                break;
            case 2:
            case 3:
                FolderModel2 folder = (FolderModel2) getItem(i);
                // The selectable argument is forced to false for a folder that is still loading or
                // is not a collection, whatever this.selectable says.
                RowBinder.bindFolderRow((RowBinder.RowHolder) holder, i, folder, this.selectedIds.keySet(), this.listener, this.compact, (folder.isLoading() || !folder.isCollection()) ? false : this.selectable);
                break;
            case 4:
                RowBinder.bindDocumentRow((RowBinder.RowHolder) holder, i, (ThreadItem) getItem(i), this.selectedIds.keySet(), this.listener, this.selectable);
                break;
            case 5:
                RowBinder.bindOption((RowBinder.RowHolder) holder, i, (DbObjectWrapper) getItem(i), this.selectedIds.keySet(), this.listener, this.selectable);
                break;
            case 6:
                ListItemBinder.bindDbObjectItem((ListItemBinder.ItemViewHolder) holder, (ModelItem) getItem(i), this.selectedIds.keySet(), i, this.listener);
                break;
            case 7:
                ListItemBinder.bindWrapperItem((ListItemBinder.ItemViewHolder) holder, (DbObjectWrapper) getItem(i), this.selectedIds.keySet(), i, this.listener);
                break;
            case 8:
                FolderSeeAllBinder.bind((FolderSeeAllBinder.SeeAllHolder) holder, (DocumentsHeader) getItem(i), i, this.listener);
                break;
            case 9:
                this.headerAdapter.bindViews((NavItemAdapter.NavItemViewHolder) holder, (EmptyNavItem) getItem(i), this.actionListener);
                break;
            case 11:
                DateHeaderViews.bindDateHeader((DateHeaderViews.DateHeaderViewHolder) holder, (DateItem) getItem(i));
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 2 to 5 share the row holder and 6 and 7 the grid item holder, which is why the
        // binders cast the holder as they do; type 0 and any unknown code use the generic factory.
        switch (i) {
            case 1:
                return FolderSeeAllBinderV2.create(viewGroup);
            case 2:
            case 3:
            case 4:
            case 5:
                return RowBinder.createHolder(viewGroup);
            case 6:
            case 7:
                return ListItemBinder.createViewHolder(viewGroup);
            case 8:
                return FolderSeeAllBinder.create(viewGroup);
            case 9:
                return this.headerAdapter.createViewHolder(viewGroup);
            case 10:
                return FavoritesViewHolders.createViewHolder(viewGroup);
            case 11:
                return DateHeaderViews.createDateHeaderViewHolder(viewGroup);
            default:
                return ViewHolderFactory.createViewHolder(viewGroup);
        }
    }
}
