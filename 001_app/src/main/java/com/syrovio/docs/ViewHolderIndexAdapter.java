/*
 * Applies the same create-then-bind split as ViewHolderAdapter on top of IndexAdapter, which is
 * built from an Index. Subclasses supply view types, create a view only when none is recycled, and
 * bind it for each position.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;

import com.syrovio.model.DbObject;
import com.syrovio.model.Index;
import com.syrovio.model.IndexAdapter;

/** An index adapter that uses the view holder pattern. */
public abstract class ViewHolderIndexAdapter<T extends DbObject<?>> extends IndexAdapter {

    public ViewHolderIndexAdapter(Index index) {
        super(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new view is built only when the list offers none to recycle, and it matches the
            // type for this position.
            convertView = onCreateView(parent, getItemViewType(position));
        }
        // A recycled view keeps whatever its previous row set, so onBindView must reset all of it.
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
