/*
 * Base class for helpers bound to a root view and to either an activity or a fragment;
 * getFragmentManager returns the activity directly or asks the fragment for its current one.
 */
package com.syrovio.docs;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    private final androidx.fragment.app.FragmentActivity fragmentManager;
    private final Fragment fragment;
    private final View rootView;

    protected FragmentHost(androidx.fragment.app.FragmentActivity fragmentManager, Fragment fragment, View rootView) {
        // The XOR requires exactly one of the two to be non-null; passing both or neither throws
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(fragmentManager == null ^ fragment == null);
        com.google.common.base.Preconditions.checkNotNull(rootView);

        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.rootView = rootView;
    }

    protected androidx.fragment.app.FragmentActivity getFragmentManager() {
        // Fragment.getActivity returns null while the fragment is detached, so this can return
        // null in that case.
        return fragmentManager == null ? fragment.getActivity() : fragmentManager;
    }

    protected View getRootView() {
        return rootView;
    }

}
