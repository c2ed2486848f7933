/*
 * Shows one folder's contents in a fragment. newInstance puts the folder id in the arguments
 * bundle, and onAttach reads it back. getDocumentController then builds the controller for that
 * id, passing this fragment as both listeners.
 */
package com.syrovio.docs;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.ByteString;

public class NavV3ShowFolderContentFragment extends DocumentsFragment {

  private NavV3ShowFolderContentController _showFolderContentController;
  private ByteString _folderId;

  public static NavV3ShowFolderContentFragment newInstance(ByteString folderId) {
    NavV3ShowFolderContentFragment fragment = new NavV3ShowFolderContentFragment();

    Bundle args = new Bundle();
    // Uses the same "folder_id" key that onAttach reads.
    args.putSerializable("folder_id", folderId);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getArguments() != null) {
      _folderId = (ByteString) getArguments().getSerializable("folder_id");
    }
  }

  @Override
  public DocumentsController getDocumentController() {
    // Created on the first call and reused afterwards, so it keeps the activity and folder id
    // current at that time.
    if (_showFolderContentController == null) {
      _showFolderContentController =
          new NavV3ShowFolderContentController(getActivity(), _folderId, this, this);
    }
    return _showFolderContentController;
  }
}
