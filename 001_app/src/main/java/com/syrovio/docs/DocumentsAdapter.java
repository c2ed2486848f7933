/*
 * RecyclerView adapter for a documents list that renders either as a list or as a grid.
 * getItemViewType turns each FolderItem into a view type number. For plain objects the number
 * depends on the item's class, the display mode, the id type and the load state.
 * onCreateViewHolder and onBindViewHolder dispatch to static row binders by that number. The
 * adapter also holds the selection as an id-to-position map, which DocumentsActionModeCallback
 * reads and writes and the binders receive as a set of ids. Objects still loading get this adapter
 * as a listener, so the whole list refreshes once they change.
 */
package com.syrovio.docs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DbThread;
import com.syrovio.model.DocumentsHeader;
import app.ui.FolderItem;
import com.syrovio.quip.RolloutStateManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements DbObject.Listener {
  /**
   * Replaced as a whole by setItems and setItemsAndSelectOne; a null list keeps the current items.
   */
  private final List<FolderItem> _items = new ArrayList<FolderItem>();
  /**
   * Loading objects this adapter listens to, keyed by id, so objectChanged can detach from the
   * right one.
   */
  private final Map<ByteString, DbObject> _objectListeners = new HashMap<ByteString, DbObject>();
  private boolean _showLevels;
  private boolean _showUnreadCount;
  /**
   * Selected object id mapped to the position it had when checked; setItemsAndSelectOne stores -1
   * as its position.
   */
  private Map<ByteString, Integer> _selectedItemIds = new HashMap<>();
  private DocumentsViewType _viewType;
  private DocumentsListRowBinder.Delegate _documentsListDelegate;
  private NavV3HomeHeaderRowBinder.Delegate _navV3HomeHeaderDelegate;
  /**
   * Set only by the NavV3Activity constructor; view type 9 creates and binds through it, so
   * NavV3HomeHeader items need that constructor.
   */
  private NavV3HomeHeaderRowBinder _navV3HomeHeaderRowBinder;

  public DocumentsAdapter(DocumentsViewType viewType, boolean showLevels, boolean showUnreadCount) {
    _viewType = viewType;
    _showLevels = showLevels;
    _showUnreadCount = showUnreadCount;
  }

  public DocumentsAdapter(NavV3Activity activity, DocumentsViewType viewType, boolean showLevels, boolean showUnreadCount) {
    this(viewType, showLevels, showUnreadCount);
    setupUpdatesBadgeListener(activity);
  }

  private void setupUpdatesBadgeListener(NavV3Activity activity) {
    _navV3HomeHeaderRowBinder = new NavV3HomeHeaderRowBinder(activity);
    activity.getFragmentNavigator().setupListenerForUpdatesBadge(_navV3HomeHeaderRowBinder);
  }

  public void setDocumentsListDelegate(DocumentsListRowBinder.Delegate _documentsListDelegate) {
    this._documentsListDelegate = _documentsListDelegate;
  }

  public void setNavV3HomeHeaderDelegate(NavV3HomeHeaderRowBinder.Delegate _navV3HomeHeaderDelegate) {
    this._navV3HomeHeaderDelegate = _navV3HomeHeaderDelegate;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Numbering: 1 grid header, 8 list header, 2 and 3 folder rows with and without a workgroup, 4
    // thread, 5 wrapper in list mode, 6 and 7 grid object and wrapper, 9 to 11 navigation headers.
    // 0 and any other number get a loading row.
    switch (viewType) {
      case 1:
        return DocumentsHeaderRowBinder.createView(parent);
      case 2:
      case 3:
      case 4:
      case 5:
        return DocumentsListRowBinder.createView(parent);
      case 6:
      case 7:
        return FolderGridBinder.createView(parent);
      case 8:
        return DocumentsHeaderListRowBinder.createView(parent);
      case 9:
        return _navV3HomeHeaderRowBinder.createView(parent);
      case 10:
        return NavV3FavoritesHeaderRowBinder.createView(parent);
      case 11:
        return NavV3RecentListSectionHeaderRowBinder.createView(parent);
      default:
        return LoadingRowBinder.createView(parent);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Types 10 and 0 have no case, so favorites headers and loading rows are created but never
    // bound.
    switch (getItemViewType(position)) {
      case 1:
        DocumentsHeaderRowBinder.bindView((DocumentsHeaderRowBinder.ViewHolder) holder, (DocumentsHeader) getItem(position), position, _documentsListDelegate);
        break;
      case 2:
      case 3:
        DbFolder folder = (DbFolder) getItem(position);
        // The unread count is shown only for a loaded collection folder and only while the
        // adapter-wide flag is on.
        boolean showUnreadCount = !folder.isLoading() && folder.isCollection() && _showUnreadCount;
        DocumentsListRowBinder.bindFolderView(
                (DocumentsListRowBinder.ViewHolder) holder,
                position,
                folder,
                _selectedItemIds.keySet(),
                _documentsListDelegate,
                _showLevels,
                showUnreadCount);
        break;
      case 6:
        FolderGridBinder.bindView((FolderGridBinder.ViewHolder) holder, (DbObject) getItem(position), _selectedItemIds.keySet(), position, _documentsListDelegate);
        break;
      case 7:
        FolderGridBinder.bindView((FolderGridBinder.ViewHolder) holder, (DbObjectWrapper) getItem(position), _selectedItemIds.keySet(), position, _documentsListDelegate);
        break;
      case 8:
        DocumentsHeaderListRowBinder.bindView((DocumentsHeaderListRowBinder.ViewHolder) holder, (DocumentsHeader) getItem(position), position, _documentsListDelegate);
        break;
      case 4:
        DocumentsListRowBinder.bindThreadView((DocumentsListRowBinder.ViewHolder) holder, position, (DbThread) getItem(position), _selectedItemIds.keySet(), _documentsListDelegate, _showUnreadCount);
        break;
      case 5:
        DocumentsListRowBinder.bindDbObjectWrapperView((DocumentsListRowBinder.ViewHolder) holder, position, (DbObjectWrapper) getItem(position), _selectedItemIds.keySet(), _documentsListDelegate, _showUnreadCount);
        break;
      case 9:
        _navV3HomeHeaderRowBinder.bindView((NavV3HomeHeaderRowBinder.ViewHolder) holder, (NavV3HomeHeader) getItem(position), _navV3HomeHeaderDelegate);
        break;
      case 11:
        NavV3RecentListSectionHeaderRowBinder.bindView((NavV3RecentListSectionHeaderRowBinder.ViewHolder) holder, (NavV3RecentListSectionHeader) getItem(position));
        break;
      default:
        break;
    }
  }

  public boolean isHeader(int position) {
    int viewType = getItemViewType(position);
    return viewType == 1 ||
        viewType == 8;
  }

  public void setShowUnreadCount(boolean showUnreadCount) {
    _showUnreadCount = showUnreadCount;
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Header classes are tested before the wrapper and object checks. Only DocumentsHeader depends
    // on the display mode: 1 in grid mode, 8 in list mode.
    if (getItem(position) instanceof DocumentsHeader) {
     return !isGrid() ? 8 : 1;
    } else if (getItem(position) instanceof NavV3HomeHeader) {
      return 9;
    } else if (getItem(position) instanceof NavV3FavoritesHeader) {
      return 10;
    } else if (getItem(position) instanceof NavV3RecentListSectionHeader) {
      return 11;
    }

    boolean isWrapper = getItem(position) instanceof DbObjectWrapper;

    // Grid mode never looks at id type or load state: wrappers get 7 and everything else 6.
    if (isGrid()) {
      return isWrapper ? 7 : 6;
    } else if (!isWrapper) {
      DbObject item = (DbObject) getItem(position);
      // Computing the type of a loading object also registers this adapter as its listener; the
      // map keeps one entry per id.
      if (item.isLoading()) {
        _objectListeners.put(item.getId(), item);
        item.addObjectListener(this);
      }

      // Examples: a loaded folder with a workgroup id gives 2, one without gives 3; a loading
      // folder gives 3 under rolloutNavV3 and otherwise 0, a loading row; a thread gives 4 whether
      // loaded or not.
      switch (Ids.getType(item.getId())) {
        case FOLDER:
          if (!item.isLoading()) {
            boolean hasWorkgroup = ((DbFolder) item).getProto().hasWorkgroupId();
            return hasWorkgroup ? 2 : 3;
          }
          return RolloutStateManager.rolloutNavV3() ? 3 : 0;
        case THREAD:
          return 4;
        default:
          return 0;
      }
    }
    return 5;
  }

  @Override
  public int getItemCount() {
    return _items != null ? _items.size() : 0;
  }

  @Override
  public void objectChanged(ByteString id) {
    DbObject object = _objectListeners.get(id);
    if (object != null) {
      object.removeObjectListener(this);
      _objectListeners.remove(id);

      notifyDataSetChanged();
    }
  }

  public void setItems(List<FolderItem> items) {
    if (items != null) {
      _items.clear();
      _items.addAll(items);

      notifyDataSetChanged();
    }
  }

  public void setViewType(DocumentsViewType viewType) {
    // Does not notify; the caller must refresh for the new mode to show.
    _viewType = viewType;
  }

  public FolderItem getItem(int position) {
    return _items.get(position);
  }

  private boolean isGrid() {
    return _viewType == DocumentsViewType.GRID;
  }

  /**
   * The selection becomes exactly this one id with position -1, and that happens even when
   * filteredItems is null and the items stay unchanged.
   */
  public void setItemsAndSelectOne(List<FolderItem> filteredItems, ByteString selectedItemId) {
    _selectedItemIds.clear();
    _selectedItemIds.put(selectedItemId, -1);

    if (filteredItems != null) {
      _items.clear();
      _items.addAll(filteredItems);

      notifyDataSetChanged();
    }
  }

  public boolean isItemChecked(ByteString id) {
    return _selectedItemIds.get(id) != null;
  }

  public void setItemChecked(int position, boolean checked) {
    // The key is the id of the item currently at this position.
    ByteString id = getItem(position).getId();
    if (checked) {
      _selectedItemIds.put(id, position);
    } else {
      _selectedItemIds.remove(id);
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the map's live values, one position per selected id, in hash order.
   */
  public Collection<Integer> getCheckedItemPositions() {
    return _selectedItemIds.values();
  }

  public void clearSelectedItems() {
    _selectedItemIds.clear();
    notifyDataSetChanged();
  }
}
