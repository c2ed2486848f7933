package com.syrovio.docs;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.ByteString;

/**
 * Document list showing the contents of a single folder.
 */
public class FolderMembersFragment extends DocumentsFragment {
  private FolderListItemFactory itemFactory;
  
  private static final String FOLDER_ID = "folder_id";

  private ByteString folderId;

  /**
   * Creates a new FolderMembersFragment for a specified folder.
   * @param id of the specified folder
   * @return new fragment displaying the content of the specified folder
   */
  public static FolderMembersFragment newInstance(ByteString id) {
    FolderMembersFragment folderObjectFragment = new FolderMembersFragment();
    Bundle args = new Bundle();
    // putSerializable requires ByteString to be Serializable.
    args.putSerializable(FOLDER_ID, id);
    folderObjectFragment.setArguments(args);
    return folderObjectFragment;
  }

  @Override
  public DocumentProvider createFolderLoader() {
    // Created on first request and reused afterwards, so every caller gets the same factory.
    if (itemFactory == null) {
      itemFactory = new FolderListItemFactory(getActivity(), folderId,
          this, this);
    }
    return itemFactory;
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    if (getArguments() != null) {
      // folderId stays null if no arguments were set. newInstance always sets them.
      folderId = (ByteString) getArguments().getSerializable(FOLDER_ID);
    }
  }
}
