/*
 * Wraps a FilesListFragment inside a layout chosen by list type. newInstance stores the type in
 * the arguments bundle. onAttach reads it back and picks both the layout resource and the
 * container id. onCreateView inflates that layout and places a FilesListFragment for the same type
 * into the container. The fragment lifecycle runs onAttach before onCreateView, which this code
 * relies on.
 */
package com.syrovio.docs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrovio.quip.R;

public class NavV3FilesListFragment extends Fragment {

  enum ListType {
    RECENT,
    FREQUENT,
    SHARED;
  }


  private DocListFragment.ListType _listType;
  private int _layoutResource;
  private int _viewId;

  public static NavV3FilesListFragment newInstance(DocListFragment.ListType listType) {
    NavV3FilesListFragment fragment = new NavV3FilesListFragment();
    Bundle args = new Bundle();
    args.putSerializable("list_type", listType);
    fragment.setArguments(args);
    return fragment;
  }

  public NavV3FilesListFragment() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getArguments() != null) {
      this._listType = (DocListFragment.ListType) getArguments().getSerializable("list_type");
      switch (this._listType) {
        case RECENT:
          _layoutResource = R.layout.nav_v3_recent_files_fragment;
          _viewId = R.id.recent_files;
        break;
        case FREQUENT:
          _layoutResource = R.layout.nav_v3_frequent_files_fragment;
          _viewId = R.id.frequent_files;
        break;
        // Any type other than RECENT or FREQUENT, SHARED included, falls through to the shared
        // layout and container.
        default:
          _layoutResource = R.layout.nav_v3_shared_files_fragment;
          _viewId = R.id.shared_files;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(_layoutResource, container, false);

    // The child fragment manager keeps the nested list bound to this fragment's lifecycle. The
    // target id must exist in the layout inflated above, which is why onAttach chooses the layout
    // and the id together.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

    FilesListFragment filesListFragment = FilesListFragment.newInstance(this._listType);
    transaction.replace(_viewId, filesListFragment);

    transaction.commit();

    return view;
  }
}
