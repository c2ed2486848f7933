/*
 * Builds and binds a recycler row showing a folder section title with an optional "See all" count.
 * create inflates the row, and the holder looks up its title, count and root views once. bind then
 * fills those views for each item.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.LocalizedStrings;
import com.syrovio.model.DocumentsHeader;
import app.ui.util.ViewUtils;
import com.google.common.collect.ImmutableMap;

public abstract class FolderSeeAllBinder {
    public static class SeeAllHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView seeAllView;
        private View rootView;

        public SeeAllHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(ResourceIds.title);
            seeAllView = itemView.findViewById(ResourceIds.seeAll);
        }
    }

    public static void bind(SeeAllHolder holder, DocumentsHeader folderItem, int position,
                            final RowBinder.OnItemClickListener listener) {
        holder.titleView.setText(folderItem.getTitle());
        // Only a count above one shows the text and makes the row clickable; e.g. a count of 3
        // fills the placeholder with "3", while a count of 1 hides the text.
        boolean displaySeeAll = folderItem.getCount() > 1;
        if (displaySeeAll) {
            String seeAllText = LocalizedStrings.format(LocalizedStrings.localize("See all %(count)s [folders]"),
                    ImmutableMap.of("count", String.valueOf(folderItem.getCount())));
            holder.seeAllView.setText(seeAllText);

            // The click reports the item id and the position passed to this bind call.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(folderItem.getItemId(), position);
                }
            });
        } else {
            // A recycled holder may carry an earlier listener, so it is cleared here.
            // View.setOnClickListener makes a view clickable even when given null, hence the
            // explicit setClickable(false).
            holder.rootView.setOnClickListener(null);
            holder.rootView.setClickable(false);
        }
        holder.seeAllView.setVisibility(ViewUtils.toVisibility(displaySeeAll));
    }

    public static SeeAllHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SeeAllHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        IdResources.seeAllRow, parent, false));
    }
}
