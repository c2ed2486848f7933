/*
 * Static helpers for a RecyclerView grid of folder items. createView wraps a new FolderObjectView
 * in a ViewHolder. The two bindView overloads give the view either a DbObject or a DbObjectWrapper
 * and mark it checked when its id is in the selected set. When a delegate is given, a click
 * reports the item's id and the position captured at bind time.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;

import java.util.Collection;

public class FolderGridBinder {
    public static ViewHolder createView(ViewGroup viewGroup) {
        return new ViewHolder(viewGroup, new FolderObjectView(viewGroup.getContext()));
    }

    /**
     * selectedIds.contains is checked against the object's id, so the checked state tracks
     * selection by id and not by position.
     */
    public static void bindView(final ViewHolder holder, final DbObject object,
                                final Collection<ByteString> selectedIds, final int position,
                                final DocumentsListRowBinder.Delegate delegate) {
        ((FolderObjectView) holder.view).setDbObject(object);
        ((FolderObjectView) holder.view).setChecked(selectedIds.contains(object.getId()));

        if (delegate != null) {
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delegate.onListItemClick(object.getId(), position);
                }
            });
        }
    }

    /**
     * Same steps for a wrapped object; setDbObjectWrapper switches the view to its folder-only
     * look, without listeners.
     */
    public static void bindView(final ViewHolder holder, final DbObjectWrapper object,
                                final Collection<ByteString> selectedIds, final int position,
                                final DocumentsListRowBinder.Delegate delegate) {
        ((FolderObjectView) holder.view).setDbObjectWrapper(object);
        ((FolderObjectView) holder.view).setChecked(selectedIds.contains(object.getId()));

        if (delegate != null) {
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delegate.onListItemClick(object.getId(), position);
                }
            });
        }
    }

    /**
     * RecyclerView ViewHolder that keeps a reference to the View that is set to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the FolderObjectView passed in, which the bind methods cast back to set content
         * and checked state.
         */
        private View view;

        public ViewHolder(ViewGroup viewGroup, View view) {
            super(view);
            this.view = view;
        }
    }
}
