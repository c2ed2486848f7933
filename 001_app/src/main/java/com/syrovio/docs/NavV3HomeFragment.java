/*
 * Builds the home screen: inflates its layout, registers the toolbar with the navigator, and
 * places a fresh ThreadFilterActivity instance into the favorites container.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrovio.quip.R;

public class NavV3HomeFragment extends NavV3Fragment {

  public NavV3HomeFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.nav_v3_home_fragment, container, false);

    MaterialToolbar topAppBar = view.findViewById(R.id.top_app_bar);
    configToolbar(topAppBar);

    // This uses the activity's fragment manager, not the child manager, so each new view replaces
    // whatever sits in the favorites container at activity level.
    FragmentTransaction favoritesTransaction =
        getActivity().getSupportFragmentManager().beginTransaction();

    ThreadFilterActivity favoritesFragment = new ThreadFilterActivity();
    favoritesTransaction.replace(R.id.favorites, favoritesFragment);
    favoritesTransaction.commit();

    return view;
  }

}
