/*
 * Shows three tabbed lists of files, recent, frequent and shared, under a toolbar. onCreateView
 * installs the fragment's toolbar as the activity's action bar with an up arrow. It then attaches
 * a FilesPagerAdapter to the ViewPager and links the TabLayout to it, so the tabs take their
 * titles from the adapter.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.syrovio.quip.R;

public class NavV3FilesFragment extends Fragment {
    static class FilesPagerAdapter extends FragmentStatePagerAdapter {

        public FilesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions map to list types in the same order as TAB_TITLES: 0 is recent, 1 is
            // frequent, and the else branch covers 2, shared.
            if (position == 0) {
                return NavV3FilesListFragment.newInstance(DocListFragment.ListType.RECENT);
            } else if (position == 1) {
                return NavV3FilesListFragment.newInstance(DocListFragment.ListType.FREQUENT);
            } else {
                return NavV3FilesListFragment.newInstance(DocListFragment.ListType.SHARED);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return App.get().getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // The page count comes from TAB_TITLES, so a new tab needs both a title entry here and
            // a branch in getItem. Without the branch, its position would fall into the shared
            // case.
            return TAB_TITLES.length;
        }

        private static final int[] TAB_TITLES = new int[] {
                R.string.recent,
                R.string.frequent,
                R.string.shared
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.nav_v3_files_fragment, container, false);

        MaterialToolbar toolbar = view.findViewById(R.id.top_app_bar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // getActivity is cast without a check, so the host must be an AppCompatActivity.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // The pager uses this fragment's child manager, so the page fragments are owned by it.
        viewPager.setAdapter(new FilesPagerAdapter(getChildFragmentManager()));
        TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        return view;
    }
}
