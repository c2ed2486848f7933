/*
 * Inflates and fills the section header row of the search list, whose whole view is a single text
 * view showing the result's title.
 */
package com.syrovio.search.rowbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.quip.R;
import com.syrovio.search.model.SearchResult;

public class SearchHeaderRowBinder {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView header;

        public ViewHolder(View row) {
            super(row);
            // The layout's root must itself be a TextView, or this cast throws.
            this.header = (TextView) row;
        }
    }

    public static ViewHolder createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(
                inflater.inflate(R.layout.search_results_header, parent, false /* attachToRoot */));
    }

    public static void bindView(final ViewHolder holder, final SearchResult result) {
        // Headers are not selectable.
        holder.header.setEnabled(false);
        // For the recent items header, this is the localized title built into the adapter.
        holder.header.setText(result.getTitle());
    }
}
