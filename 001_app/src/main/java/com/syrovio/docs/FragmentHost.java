package com.syrovio.docs;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    private final androidx.fragment.app.d_2 fragmentManager;
    private final Fragment fragment;
    private final View rootView;

    protected FragmentHost(androidx.fragment.app.d_2 fragmentManager, Fragment fragment, View rootView) {
        // The XOR holds only when exactly one of fragmentManager and fragment is null.
        p1.k_2.o(fragmentManager == null ^ fragment == null);
        p1.k_2.j(rootView);

        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.rootView = rootView;
    }

    /**
     * With no stored manager, the manager is taken from the fragment on every call.
     */
    protected androidx.fragment.app.d_2 getFragmentManager() {
        return fragmentManager == null ? fragment.f() : fragmentManager;
    }

    protected View getRootView() {
        return rootView;
    }

}
