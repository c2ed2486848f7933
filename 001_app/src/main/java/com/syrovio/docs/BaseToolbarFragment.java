package com.syrovio.docs;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base class for a fragment that can display a toolbar.
 */
abstract class BaseToolbarFragment extends Fragment {

  /**
   * This method could be overriden to return the title of the toolbar. By default, null is
   * returned.
   *
   * @return Title of the toolbar
   */
  public String getToolbarTitle() {
    return null;
  }

  /**
   * This method could be overriden to return whether the back navigation button needs to be shown
   * and handled as well. By default, this is set to be not enabled.
   *
   * @return Whether the navigation button of the toolbar needs to be enabled and listened on.
   */
  public boolean isBackEnabled() {
    return false;
  }

  /**
   * Hands the toolbar to the host activity's fragment navigator.
   *
   * @param toolbar Toolbar to be attached.
   */
  public void attachToolbar(MaterialToolbar toolbar) {
    // The host activity must be a NavV3Activity; any other host fails this cast with
    // ClassCastException.
    NavV3Activity navV3Activity = (NavV3Activity) requireActivity();
    navV3Activity.getFragmentNavigator().setToolbar(toolbar);
  }
}
