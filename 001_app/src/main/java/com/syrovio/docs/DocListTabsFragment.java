package com.syrovio.docs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.config.IdResources;
import app.config.StringIds;
import app.config.ResourceIds;

/**
 * A doc list screen with tabs for recent, frequent and shared documents.
 */
public class DocListTabsFragment extends Fragment {

	@Override
	public View onCreateView(
		LayoutInflater inflater,
		final ViewGroup container,
		Bundle savedInstanceState) {
		View view = inflater.inflate(IdResources.doc_list_tabs, container, false);

		MaterialToolbar toolbar = (MaterialToolbar) view
			.findViewById(ResourceIds.toolbar);
		androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) getActivity();
		appCompatActivity.setSupportActionBar(toolbar);

		appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ViewPager viewPager = (ViewPager) view.findViewById(ResourceIds.view_pager);
		viewPager.setAdapter(new TabsAdapter(getChildFragmentManager()));

		TabLayout tabs = (TabLayout) view.findViewById(ResourceIds.tabs);
		tabs.setupWithViewPager(viewPager);

		return view;
	}

	/**
	 * Pager adapter for the doc list tabs.
	 */
	static class TabsAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
		/**
		 * Array order fixes tab order: titles 0, 1 and 2 must match the list types getItem returns for
		 * the same positions.
		 */
		private static final int[] TAB_TITLES = new int[] {
			StringIds.recent,
			StringIds.frequent,
			StringIds.shared
		};

		public TabsAdapter(androidx.fragment.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The tab count follows the title array. getItem maps every position above 1 to SHARED.
			return TAB_TITLES.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are read through the application instance rather than the hosting activity.
			Context context = App.getInstance();
			return context.getResources().getString(TAB_TITLES[position]);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return DocListFragment.newInstance(DocListFragment.ListType.RECENT);
			} else if (position == 1) {
				return DocListFragment.newInstance(DocListFragment.ListType.FREQUENT);
			} else {
				return DocListFragment.newInstance(DocListFragment.ListType.SHARED);
			}
		}
	}
}
