/*
 * Fragment showing a flat, read-only list of documents whose kind comes from a ListType in its
 * arguments. newInstance stores the type in the bundle, onAttach reads it back, and
 * createFolderLoader then builds one FilesListSource with it and reuses it on later calls. The
 * list has no grid, actions or edits.
 */
package com.syrovio.docs;

import android.content.Context;
import android.os.Bundle;

import com.syrovio.docs.DocListFragment.ListType;
import com.syrovio.model.ModelItem;

import java.util.List;

public class FilesListFragment extends DocumentsFragment {
  private ListType listType;
  private DocumentProvider dataSource;

  public static FilesListFragment newInstance(ListType listType) {
    final FilesListFragment fragment = new FilesListFragment();
    final Bundle args = new Bundle();
    args.putSerializable("list_type", listType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected boolean shouldOpenToDocument() {
    return false;
  }

  @Override
  public DocumentProvider createFolderLoader() {
    // Built lazily on first call, which needs the fragment attached so that listType has been read
    // and requireContext succeeds.
    if (dataSource == null) {
      dataSource =
          new FilesListSource(requireContext(), listType, this, this);
    }

    return dataSource;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getArguments() != null) {
      listType = (ListType) getArguments().get("list_type");
    }
  }

  @Override
  public boolean isGridView() {
    return false;
  }

  @Override
  public void setItems(List items) {
  }

  @Override
  public boolean isActionable(ModelItem item) {
    return false;
  }

  @Override
  public boolean isMutable(ModelItem item) {
    return false;
  }
}
