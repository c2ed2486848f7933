/*
 * Adapter for a list of DbObject entries. The list is replaced through the Folder.DocumentsWrapper
 * listener callback or through setItems. Each row type is chosen from the entry's id type and
 * folder class. Workgroup folders are built by DocumentsListRowBinder with the delegate. Other
 * folders and threads reuse recycled views and are bound by DesktopListRowBinder. Row ids are the
 * objects' hash codes.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.proto.folders;
import com.syrovio.quip_dev.R;

import java.util.ArrayList;
import java.util.List;

public class DbObjectAdapter extends BaseAdapter implements Folder.DocumentsWrapper.Listener {

  /**
   * View types must lie in 0..getViewTypeCount()-1, as BaseAdapter requires.
   */
  private static final int VIEW_TYPE_WORKGROUP = 0;
  private static final int VIEW_TYPE_FOLDER = 1;
  private static final int VIEW_TYPE_THREAD = 2;

  /**
   * Owned copy of the items; setItems replaces its contents rather than keeping the caller's list.
   */
  private final List<DbObject> _objects;
  /**
   * Used only when building workgroup rows.
   */
  private final DocumentsListRowBinder.Delegate _delegate;
  private static final String TAG = DbObjectAdapter.class.getSimpleName();

  public DbObjectAdapter(DocumentsListRowBinder.Delegate delegate) {
    _objects = new ArrayList<DbObject>();
    _delegate = delegate;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DbObject item = getItem(position);

    // Folder and thread rows reuse a recycled convertView and are bound to the item at this
    // position. Workgroup rows are created for the item each time.
    switch (getItemViewType(position)) {
      case VIEW_TYPE_WORKGROUP:
        convertView =
            DocumentsListRowBinder.createView(
                parent,
                R.drawable.icon_tablerow_action_group,
                ((DbFolder) item).getTitle(),
                position,
                item.hashCode(),
                _delegate);
        break;
      case VIEW_TYPE_FOLDER:
        if (convertView == null) {
          convertView = DesktopListRowBinder.createView(parent);
        }
        // Recycled views come only from rows of the same type, and both folder and thread rows are
        // built by DesktopListRowBinder.createView, so the tag is expected to be its Holder.
        DesktopListRowBinder.bindFolderView(
            (DesktopListRowBinder.Holder) convertView.getTag(), (DbFolder) getItem(position));
        break;
      case VIEW_TYPE_THREAD:
        if (convertView == null) {
          convertView = DesktopListRowBinder.createView(parent);
        }
        DesktopListRowBinder.bindThreadView(
            (DesktopListRowBinder.Holder) convertView.getTag(), (DbThread) getItem(position));
        break;
      default:
        break;
    }
    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // The row type comes from the object's id type, and FOLDER is then split on the folder class.
    switch (Ids.getType(getItem(position).getId())) {
      case FOLDER:
        return (((DbFolder) getItem(position)).getProto().getFolderClass()
                == folders.FolderEnum.Class.WORKGROUP)
            ? VIEW_TYPE_WORKGROUP
            : VIEW_TYPE_FOLDER;
      case THREAD:
        return VIEW_TYPE_THREAD;
    }
    // Reached for any id type other than FOLDER or THREAD, so the list must hold only folders and
    // threads.
    throw new UnsupportedOperationException("Unsupported view type.");
  }

  @Override
  public int getViewTypeCount() {
    // Must equal the number of VIEW_TYPE_ constants for ListView recycling to work.
    return 3;
  }

  @Override
  public long getItemId(int position) {
    long id;
    if (position >= 0 && position < getCount()) {
      // The hash code serves as the row id, so objects with equal hash codes share an id.
      id = getItem(position).hashCode();
    } else {
      Logging.logException(TAG, new IndexOutOfBoundsException("Item id is out of bounds."));
      // Out-of-range positions are logged and get -1 instead of throwing.
      id = -1;
    }
    return id;
  }

  @Override
  public int getCount() {
    return _objects.size();
  }

  @Override
  public void objectsChanged(List<DbObject> dbObjects) {
    setItems(dbObjects);
  }

  public void setItems(List<DbObject> items) {
    // A null list is ignored: the previous items stay and no change is announced. An empty list
    // clears the rows.
    if (items != null) {
      this._objects.clear();
      this._objects.addAll(items);
      // Notifying after the replacement makes the list query counts and views again.
      notifyDataSetChanged();
    }
  }

  @Override
  public DbObject getItem(int position) {
    // List.get throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
    return _objects.get(position);
  }
}
