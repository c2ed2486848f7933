/*
 * Base for the nav screens: hands a subclass's toolbar to the activity's fragment navigator, with
 * a null title and an unhandled back press as defaults.
 */
package com.syrovio.docs;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

class NavV3Fragment extends Fragment {
  public void configToolbar(MaterialToolbar toolbar) {
    ((NavV3Activity) requireActivity()).getFragmentNavigator().setToolbar(toolbar);
  }

  public String getTitle() {
    return null;
  }

  public boolean onBackPressed() {
    return false;
  }

}
