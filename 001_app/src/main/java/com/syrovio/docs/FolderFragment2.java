/*
 * Shows the documents of one folder, or the plain documents list when no folder ID was given, in a
 * toolbar layout. It stores the folder ID in its arguments and reads it back in onAttach. In
 * onCreateView it puts the matching list fragment into the document_list container through the
 * activity's fragment manager. The toolbar title and the back decision are then taken from
 * whatever fragment sits in that container.
 */
package com.syrovio.docs;

import app.config.IdResources;
import app.config.ResourceIds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.MaterialToolbar;

/** A fragment that hosts the document list for a folder. */
public class FolderFragment2 extends BaseToolbarFragment {
  /** Creates a new fragment instance for displaying the given folder. */
  public static FolderFragment2 newInstance(com.google.protobuf.ByteString folderId) {
    FolderFragment2 fragment = new FolderFragment2();
    Bundle args = new Bundle();
    // ByteString is Serializable, so it travels in the arguments bundle under "folder_id" and
    // survives fragment recreation.
    args.putSerializable("folder_id", folderId);
    fragment.setArguments(args);
    return fragment;
  }

  // The ID of the folder to display, or null when no folder was given.
  private com.google.protobuf.ByteString folderId;

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);

    // With no arguments folderId stays null, which selects the plain documents list in
    // onCreateView.
    if (getArguments() != null) {
      folderId = (com.google.protobuf.ByteString) getArguments().getSerializable("folder_id");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(IdResources.folderFragment, container, false);
    MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(ResourceIds.document_list_toolbar);
    attachToolbar(toolbar);
    // Uses the activity's fragment manager, so the list fragment is registered with the activity
    // rather than as a child of this fragment.
    androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    // Without a folder the plain documents list is shown.
    transaction.replace(ResourceIds.document_list,
        folderId == null ? new DocumentsFragment2() : FolderMembersFragment.newInstance(folderId)).commit();
    return rootView;
  }

  @Override
  public String getToolbarTitle() {
    // Returns null before this fragment is added, or while the container holds no fragment.
    if (isAdded()) {
      DocumentsFragment fragment = (DocumentsFragment) getActivity().getSupportFragmentManager().findFragmentById(ResourceIds.document_list);
      if (fragment != null) {
        return fragment.getActionBarTitle();
      }
    }
    return null;
  }

  @Override
  public boolean isBackEnabled() {
    DocumentsFragment fragment = (DocumentsFragment) getActivity().getSupportFragmentManager().findFragmentById(ResourceIds.document_list);
    if (fragment != null) {
      // Back handling is decided by the list fragment's loadNextPage result; with no fragment in
      // the container this returns false.
      return fragment.loadNextPage();
    }
    return false;
  }
}
