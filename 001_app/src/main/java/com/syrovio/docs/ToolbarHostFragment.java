/*
 * Inflates a layout with a toolbar, hands that toolbar to attachToolbar, then places a new
 * ThreadFilterActivity into the documents container through the activity's fragment manager.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.IdResources;
import app.config.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarHostFragment extends BaseToolbarFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(IdResources.toolbarHostLayout, container, false);

    attachToolbar((MaterialToolbar) view.findViewById(ResourceIds.toolbar));

    // replace swaps out anything already in the documents container, and commit runs the change
    // later, not during this call.
    requireActivity()
            .getSupportFragmentManager()
            .beginTransaction()
            .replace(ResourceIds.documents, new ThreadFilterActivity())
            .commit();

    return view;
  }
}
