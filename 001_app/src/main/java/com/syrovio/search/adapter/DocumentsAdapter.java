/*
 * Feeds a RecyclerView with folder items and picks a row layout for each item. The choice depends
 * on grid or list mode, on whether the item is a header or a wrapper, and, for list rows, on the
 * object's id type and loading state. getItemViewType picks a code, onCreateViewHolder maps it to
 * a binder's view, and onBindViewHolder casts the item and hands it, with the selected ids, to
 * that binder. List objects that are still loading get this adapter as a listener; objectChanged
 * unregisters it and redraws so the row can leave the loading layout.
 */
package com.syrovio.search.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.DocumentsHeaderListRowBinder;
import com.syrovio.docs.DocumentsHeaderRowBinder;
import com.syrovio.docs.DocumentsListRowBinder;
import com.syrovio.docs.DocumentsViewType;
import com.syrovio.docs.FolderGridBinder;
import com.syrovio.docs.LoadingRowBinder;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DbThread;
import com.syrovio.model.DocumentsHeader;
import app.ui.FolderItem;
import com.syrovio.proto.folders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DbObject.Listener {

    /**
     * Codes returned by getItemViewType; WORKGROUP and FOLDER create and bind alike, and unknown
     * codes fall back to the loading row in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_GRID_HEADER = 1;
    private static final int VIEW_TYPE_WORKGROUP = 2;
    private static final int VIEW_TYPE_FOLDER = 3;
    private static final int VIEW_TYPE_THREAD = 4;
    private static final int VIEW_TYPE_WRAPPER = 5;
    private static final int VIEW_TYPE_GRID_ITEM = 6;
    private static final int VIEW_TYPE_GRID_ITEM_WRAPPER = 7;
    private static final int VIEW_TYPE_LIST_HEADER = 8;

    private final List<FolderItem> _items;
    /**
     * Keyed by id, so putting the same loading object again replaces its entry; entries are
     * removed in objectChanged.
     */
    private final Map<ByteString, DbObject> _objectListeners;  // Maps IDs to the listened-on objects.
    private final DocumentsListRowBinder.Delegate _delegate;

    private DocumentsViewType _viewType;

    private boolean _showUnreadCount;
    private boolean _showLevels;

    // Selected item IDs mapped to their positions.
    private Map<ByteString, Integer> _selectedItemIds = new HashMap<>();

    /**
     * Items start empty, so nothing shows until setItems or setItemsAndSelectOne is called.
     */
    public DocumentsAdapter(
            DocumentsListRowBinder.Delegate delegate,
            DocumentsViewType viewType,
            boolean showLevels,
            boolean showUnreadCount) {
        _items = new ArrayList<>();
        _objectListeners = new HashMap<>();
        _delegate = delegate;
        _viewType = viewType;
        _showLevels = showLevels;
        _showUnreadCount = showUnreadCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GRID_HEADER:
                return DocumentsHeaderRowBinder.createView(parent);
            case VIEW_TYPE_WORKGROUP:
            case VIEW_TYPE_FOLDER:
            case VIEW_TYPE_THREAD:
            case VIEW_TYPE_WRAPPER:
                return DocumentsListRowBinder.createView(parent);
            case VIEW_TYPE_GRID_ITEM:
            case VIEW_TYPE_GRID_ITEM_WRAPPER:
                return FolderGridBinder.createView(parent);
            case VIEW_TYPE_LIST_HEADER:
                return DocumentsHeaderListRowBinder.createView(parent);
            case VIEW_TYPE_LOADING:
            default:
                return LoadingRowBinder.createView(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here, so the casts below match the holder only if items and grid
        // mode haven't changed since the holder was created for this position.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_GRID_HEADER:
                DocumentsHeaderRowBinder.bindView((DocumentsHeaderRowBinder.ViewHolder) holder,
                        (DocumentsHeader) getItem(position), position, _delegate);
                break;
            case VIEW_TYPE_WORKGROUP:
            case VIEW_TYPE_FOLDER:
                DocumentsListRowBinder.bindFolderView((DocumentsListRowBinder.ViewHolder) holder,
                        position, (DbFolder) getItem(position),
                        _selectedItemIds.keySet(), _delegate, _showLevels, _showUnreadCount);
                break;
            case VIEW_TYPE_THREAD:
                DocumentsListRowBinder.bindThreadView((DocumentsListRowBinder.ViewHolder) holder,
                        position, (DbThread) getItem(position),
                        _selectedItemIds.keySet(), _delegate, _showUnreadCount);
                break;
            case VIEW_TYPE_WRAPPER:
                DocumentsListRowBinder.bindDbObjectWrapperView(
                        (DocumentsListRowBinder.ViewHolder) holder,
                        position, (DbObjectWrapper) getItem(position),
                        _selectedItemIds.keySet(), _delegate, _showUnreadCount);
                break;
            case VIEW_TYPE_GRID_ITEM:
                FolderGridBinder.bindView((FolderGridBinder.ViewHolder) holder,
                        (DbObject) getItem(position),
                        _selectedItemIds.keySet(),
                        position, _delegate);
                break;
            case VIEW_TYPE_GRID_ITEM_WRAPPER:
                FolderGridBinder.bindView((FolderGridBinder.ViewHolder) holder,
                        (DbObjectWrapper) getItem(position),
                        _selectedItemIds.keySet(),
                        position, _delegate);
                break;
            case VIEW_TYPE_LIST_HEADER:
                DocumentsHeaderListRowBinder.bindView((DocumentsHeaderListRowBinder.ViewHolder) holder,
                        (DocumentsHeader) getItem(position), position, _delegate);
                break;
            // Loading rows need no data; the inflated layout is shown as is.
            default:
                break;
        }
    }

    /**
     * Both header codes count, so the result doesn't depend on grid or list mode.
     */
    public boolean isHeader(int position) {
        int type = getItemViewType(position);
        return type == VIEW_TYPE_GRID_HEADER || type == VIEW_TYPE_LIST_HEADER;
    }

    /**
     * Every row rebinds because the flag is passed to each list binder call.
     */
    public void setShowUnreadCount(boolean showUnreadCount) {
        _showUnreadCount = showUnreadCount;
        notifyDataSetChanged();
    }

    /**
     * Besides choosing a code, this registers listeners on loading objects as a side effect, each
     * time RecyclerView asks. Example in list mode: a loading DbFolder gets registered, hits
     * FOLDER, skips the proto and returns LOADING; after objectChanged it returns WORKGROUP if its
     * class is WORKGROUP or it has a workgroup id, otherwise FOLDER.
     */
    @Override
    public int getItemViewType(int position) {
        // Headers are checked first so they never reach the DbObject cast below.
        if (getItem(position) instanceof DocumentsHeader) {
            return isGrid() ? VIEW_TYPE_GRID_HEADER : VIEW_TYPE_LIST_HEADER;
        } else {
            boolean isWrapper = getItem(position) instanceof DbObjectWrapper;
            // Grid rows ignore loading state and id type, so no listener is registered in grid
            // mode.
            if (isGrid()) {
                return isWrapper ? VIEW_TYPE_GRID_ITEM_WRAPPER : VIEW_TYPE_GRID_ITEM;
            } else {

                if (isWrapper) {
                    return VIEW_TYPE_WRAPPER;
                } else {
                    // Any item that is neither a header nor a wrapper must be a DbObject or this
                    // cast throws.
                    DbObject object = (DbObject) getItem(position);
                    // The listener is what later triggers a redraw once loading ends.
                    if (object.isLoading()) {
                        _objectListeners.put(object.getId(), object);
                        object.addObjectListener(this);
                    }
                    // Id types other than FOLDER and THREAD fall through to the loading row.
                    switch (Ids.getType(object.getId())) {
                        case FOLDER:
                            // A loading folder's proto is not read; the break leads to the loading
                            // row.
                            if (!object.isLoading()) {
                                if (((DbFolder) object).getProto().getFolderClass()
                                        == folders.FolderEnum.Class.WORKGROUP
                                        || ((DbFolder) object).getProto().hasWorkgroupId()) {
                                    return VIEW_TYPE_WORKGROUP;
                                }
                                return VIEW_TYPE_FOLDER;
                            }
                            break;

                        case THREAD:
                            return VIEW_TYPE_THREAD;
                    }
                    return VIEW_TYPE_LOADING;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return _items != null ? _items.size() : 0;
    }

    @Override
    public void objectChanged(ByteString objectId) {
        DbObject object = _objectListeners.get(objectId);
        if (object != null) {
            // Unregistering before the redraw means each registration produces at most one redraw.
            object.removeObjectListener(this);
            _objectListeners.remove(objectId);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list keeps the current items, while an empty list clears them. The selection map is
     * left as is, so stored positions may point at other items afterwards.
     */
    public void setItems(List<FolderItem> items) {
        if (items != null) {
            _items.clear();
            _items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * No redraw is triggered here; the caller must refresh the list or the new mode shows only on
     * later binds.
     */
    public void setViewType(DocumentsViewType viewType) {
        _viewType = viewType;
    }

    public FolderItem getItem(int position) {
        return _items.get(position);
    }

    private boolean isGrid() {
        return _viewType == DocumentsViewType.GRID;
    }

    /**
     * The selection is replaced even when items is null. -1 marks a selection whose position is
     * unknown.
     */
    public void setItemsAndSelectOne(List<FolderItem> items, ByteString selectedItemId) {
        _selectedItemIds.clear();
        _selectedItemIds.put(selectedItemId, -1);
        if (items != null) {
            _items.clear();
            _items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Presence of the key, not the stored position, marks an item as checked, so entries holding
     * -1 count too.
     */
    public boolean isItemChecked(ByteString itemId) {
        return _selectedItemIds.get(itemId) != null;
    }

    /**
     * Positions out of range throw from List.get; unchecking removes by the same id.
     */
    public void setItemChecked(int itemPos, boolean isChecked) {
        ByteString id = getItem(itemPos).getId();
        if (isChecked) {
            _selectedItemIds.put(id, itemPos);
        } else {
            _selectedItemIds.remove(id);
        }
        notifyDataSetChanged();
    }

    /**
     * This returns a live view of the map values, in hash order rather than position order, and it
     * may contain -1.
     */
    public Collection<Integer> getCheckedItemPositions() {
        return _selectedItemIds.values();
    }

    public void clearSelectedItems() {
        _selectedItemIds.clear();
        notifyDataSetChanged();
    }
}
