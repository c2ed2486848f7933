/*
 * Hosts the folder browser under its own top bar. The folder id travels through the arguments
 * bundle and is read back in onAttach. onCreateView registers the toolbar, then places
 * DocumentsFragment2 (no id) or FolderMembersFragment (an id) into the folders container through
 * the activity's fragment manager. onBackPressed and getTitle later find that child by the same
 * container id.
 */
package com.syrovio.docs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.protobuf.ByteString;
import com.syrovio.quip.R;

public class NavV3FoldersFragment extends NavV3Fragment {

  /**
   * Null when no arguments were set or null was passed; either way onCreateView then picks
   * DocumentsFragment2.
   */
  private ByteString folderId;

  /**
   * A null folderId is allowed. It makes onCreateView host DocumentsFragment2.
   */
  public static NavV3FoldersFragment newInstance(ByteString folderId) {
    NavV3FoldersFragment fragment = new NavV3FoldersFragment();
    Bundle args = new Bundle();
    args.putSerializable("folder_id", folderId);
    fragment.setArguments(args);
    return fragment;
  }

  public NavV3FoldersFragment() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getArguments() != null) {
      this.folderId = (ByteString) getArguments().getSerializable("folder_id");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.nav_v3_folders_fragment, container, false);

    MaterialToolbar topAppBar = view.findViewById(R.id.top_app_bar);
    configToolbar(topAppBar);

    FragmentTransaction transaction =
        getActivity().getSupportFragmentManager().beginTransaction();

    transaction.replace(R.id.folders, this.folderId == null ? new DocumentsFragment2() : FolderMembersFragment.newInstance(folderId));

    transaction.commit();

    return view;
  }


  @Override
  public boolean onBackPressed() {
    // The cast expects whatever sits in the folders container to be a DocumentsFragment. The back
    // press is consumed only when that fragment exists and loadNextPage returns true; otherwise
    // false lets the caller handle it.
    DocumentsFragment fragment = (DocumentsFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.folders);
    if (fragment != null && fragment.loadNextPage()) {
      return true;
    }
    return false;
  }

  @Override
  public String getTitle() {
    // isAdded guards the getActivity call. When this fragment is not added, or the container is
    // empty, the title is null.
    if (isAdded()) {
      DocumentsFragment fragment = (DocumentsFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.folders);
      if (fragment != null) {
        return fragment.getActionBarTitle();
      }
    }
    return null;
  }

}
