package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;

import com.syrovio.data.DbFolderObject;
import com.syrovio.data.IndexAdapter;
import com.syrovio.data.ObjectsByFolder;

/**
 * Adapter for folder objects with at most one checked row; -1 means none is checked.
 */
public class ObjectsByFolderAdapter extends IndexAdapter<DbFolderObject> {
  private int _checkedPosition = -1;

  public ObjectsByFolderAdapter(ObjectsByFolder objects) {
    super(objects);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DbFolderObject folderObject = index().get(position);
    if (convertView == null) {
      convertView = new FolderObjectView(parent.getContext());
    }
    // The entry rides on the cell (FolderActivity reads it back); the cell shows the thread or
    // folder it links to, as the account's model store holds it under the same id.
    convertView.setTag(folderObject);
    if (!folderObject.isLoading()) {
      ((FolderObjectView)convertView).setDbObject(com.syrovio.model.SyncerManager.get(
          com.syrovio.core.Syncer.get().getUserIdBytes()).getDatabase().get(
          folderObject.getProto().getObjectIdBytes()));
    }
    ((FolderObjectView)convertView).setChecked(position == _checkedPosition);
    return convertView;
  }

  public void setCheckedItemPosition(int position) {
    _checkedPosition = position;
    // Visible rows are built once, so they must be redrawn to move the check mark.
    notifyDataSetChanged();  // re-render view
  }

  public Object getCheckedItem() {
    // Returns null when nothing is checked.
    return (_checkedPosition < 0 ? null : getItem(_checkedPosition));
  }
}
