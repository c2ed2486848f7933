/*
 * Inflates the shared item layout into a plain RecyclerView.ViewHolder subclass that holds only
 * its root view.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;

/**
 * Creates view holders for RecyclerViews.
 */
public abstract class ViewHolderFactory {
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public static ItemViewHolder createViewHolder( ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from( parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own LayoutParams are kept.
        View view = inflater.inflate( IdResources.itemLayout, parent, false /* attachToRoot */);
        return new ItemViewHolder( view);
    }
}
