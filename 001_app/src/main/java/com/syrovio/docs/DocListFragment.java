/*
 * Shows one of three document lists inside its own layout. newInstance stores the ListType in the
 * arguments under "list_type". onAttach reads that entry back and picks a layout and a container
 * id for it. onCreateView then inflates that layout and puts a FilesListFragment of the same type
 * into the container.
 */
package com.syrovio.docs;

import app.config.IdResources;
import app.config.ResourceIds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A document list fragment showing the contents of a type of list given as an argument. e.g.
 * recently edited.
 */
public class DocListFragment extends Fragment {

	/**
	 * Creates a DocListFragment of the given list type.
	 */
	public static DocListFragment newInstance(ListType listType) {
		DocListFragment fragment = new DocListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("list_type", listType);
		fragment.setArguments(bundle);
		return fragment;
	}

	enum ListType {
		RECENT,
		FREQUENT,
		SHARED
	}

	private int layoutResId;
	private int containerId;
	private ListType listType;

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);

		if (getArguments() != null) {
			listType = (ListType) getArguments().getSerializable("list_type");
			switch (listType) {
				case RECENT:
					layoutResId = IdResources.recent_doc_list;
					containerId = ResourceIds.recent_list_container;
					break;
				case FREQUENT:
					layoutResId = IdResources.frequent_doc_list;
					containerId = ResourceIds.frequent_list_container;
					break;
				// Only SHARED reaches this branch, since RECENT and FREQUENT are handled above.
				default:
					layoutResId = IdResources.shared_doc_list;
					containerId = ResourceIds.shared_list_container;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
		Bundle savedInstanceState) {

		View view = inflater.inflate(layoutResId, container, false);
		androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
		// replace removes any fragment already in the container, so a second onCreateView still
		// leaves a single list in it.
		fm.beginTransaction()
			.replace(containerId, FilesListFragment.newInstance(listType))
			.commit();

		return view;
	}

}
