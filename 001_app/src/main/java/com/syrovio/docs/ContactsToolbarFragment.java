/*
 * Inflates a toolbar layout, attaches its toolbar through the base class, then puts a new contacts
 * list fragment into the activity's shared fragment container.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.MaterialToolbar;

import app.config.IdResources;
import app.config.ResourceIds;

public class ContactsToolbarFragment extends BaseToolbarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(IdResources.fragmentToolbar, container, false);

        attachToolbar((MaterialToolbar) root.findViewById(ResourceIds.toolbar));

        // Goes through the activity's fragment manager, so it replaces whatever occupies that
        // container, and it does so on every view creation.
        getActivity().getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, new ContactsFragment()).commit();

        return root;
    }
}
