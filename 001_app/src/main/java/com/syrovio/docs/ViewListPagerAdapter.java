/*
 * Pager adapter over a fixed array of prebuilt views. Each page's view serves as its own key: it
 * is added to the container when instantiated and removed when destroyed, and getCount follows the
 * array's length.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ViewListPagerAdapter extends PagerAdapter {

    public View[] pages;
    public ViewListPagerAdapter(View[] pages) {
      this.pages = pages;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages[position]);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public boolean isViewFromObject (View view, Object object) {
        return view == object;
    }
}
