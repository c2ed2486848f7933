/*
 * Inflates the loading spinner row shown at the end of the search list; it carries no data, so
 * binding only disables it.
 */
package com.syrovio.search.rowbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.quip.R;

public class SearchSpinnerRowBinder {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so bindView can disable the row without casting itemView.
         */
        private final View row;

        public ViewHolder(View row) {
            super(row);
            this.row = row;
        }

    }

    public static ViewHolder createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(
                inflater.inflate(R.layout.search_result_spinner, parent, false /* attachToRoot */));
    }

    public static void bindView(ViewHolder holder) {
        // The spinner row is not selectable.
        holder.row.setEnabled(false);
    }
}
