/*
 * Builds and binds a recycler row with a folder section title and a "See all" count, inflated from
 * its own row layout. The holder looks up the title, count and root views once, and bind fills
 * them for each item.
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

public abstract class FolderSeeAllBinderV2 {
    public static class SeeAllHolderV2 extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView seeAllView;
        private View rootView;

        public SeeAllHolderV2(View itemView) {
            super(itemView);
            rootView = itemView;

            titleView = itemView.findViewById(ResourceIds.title);
            seeAllView = itemView.findViewById(ResourceIds.seeAll);
        }
    }

    public static void bind(SeeAllHolderV2 holder, DocumentsHeader folderItem, int position,
                            final RowBinder.OnItemClickListener listener) {
        holder.titleView.setText(folderItem.getTitle());
        // The count must exceed one for the text to show; e.g. 2 sets the text with "2" filled in
        // and adds a click handler, while 0 or 1 hides the text.
        boolean displaySeeAll = folderItem.getCount() > 1;
        if (displaySeeAll) {
            String seeAllText = LocalizedStrings.format(LocalizedStrings.localize("See all %(count)s [folders]"),
                    ImmutableMap.of("count", String.valueOf(folderItem.getCount())));
            holder.seeAllView.setText(seeAllText);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value from bind time, handed to the listener along with the
                    // item id.
                    listener.onItemClick(folderItem.getItemId(), position);
                }
            });
        } else {
            // A recycled holder may still hold a listener from an earlier item, so it is removed.
            holder.rootView.setOnClickListener(null);
        }
        holder.seeAllView.setVisibility(ViewUtils.toVisibility(displaySeeAll));
    }

    public static SeeAllHolderV2 create(ViewGroup parent) {
        // Inflated without attaching, since the RecyclerView adds the row itself.
        return new SeeAllHolderV2(
                LayoutInflater.from(parent.getContext()).inflate(
                        IdResources.seeAllRowV2, parent, false));
    }
}
