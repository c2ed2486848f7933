package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrovio.quip.R;

public class NavV3ChatFragment extends NavV3Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view creation commits a fresh ContactsFragment into R.id.chat. It uses the
        // child fragment manager, so this fragment, not the activity, owns the chat fragment.
        final View view = inflater.inflate(R.layout.nav_v3_chat_fragment, container, false);
        MaterialToolbar toolbar = view.findViewById(R.id.top_app_bar);
        configToolbar(toolbar);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new ContactsFragment();
        transaction.replace(R.id.chat, fragment);
        transaction.commit();
        return view;
    }
}
