/*
 * Splits BaseAdapter.getView into two steps. onCreateView runs only when no recycled view is
 * offered, and onBindView then fills the view for the position every time.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** An adapter that uses the view holder pattern. */
public abstract class ViewHolderAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A list only recycles a view of the same item view type, so getViewTypeCount must cover
        // every type that onCreateView builds.
        if (convertView == null) {
            convertView = onCreateView(parent, getItemViewType(position));
        }
        // Binding runs for fresh and recycled views alike, so onBindView must overwrite all of the
        // row's state from the previous position.
        onBindView(parent, convertView, position, getItemViewType(position));
        return convertView;
    }

    protected abstract View onCreateView(ViewGroup parent, int viewType);

    protected abstract void onBindView(
            final ViewGroup parent, final View view, final int position, int viewType);

    @Override
    public abstract int getItemViewType(int position);
    @Override
    public abstract int getViewTypeCount();
}
