/*
 * Builds and binds the header row of the navigation view. createViewHolder inflates the row
 * layout, and bindViews wires the row's close, documents and more buttons to a NavItemListener. As
 * an UpdateBadgeListener, it shows the updates count in the badge view it finds during binding.
 * Right after storing that view, bindViews asks the activity's navigator to refresh the count.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;

public class NavItemAdapter implements NavV3Controller.UpdateBadgeListener {

    private final NavV3Activity activity;
    /**
     * Set by bindViews; until then updateUpdatesBadge does nothing, and after several binds it
     * points at the most recently bound row.
     */
    private TextView badgeView;

    public static class NavItemViewHolder extends RecyclerView.ViewHolder {

        public NavItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Listens for clicking in the nav view
     */
    public interface NavItemListener {
        void onItemSelected(com.google.protobuf.ByteString itemId);
        void onMoreClicked();
        void onCloseClicked();
    }

    public NavItemAdapter(NavV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void updateUpdatesBadge(int count) {
        if (badgeView == null) {
            return;
        }
        if (count == 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            // A count of 100 or more shows as "99+", so 42 shows "42" and 150 shows "99+"; a count
            // of zero hides the badge instead.
            badgeView.setText(count < 100 ? Integer.toString(count) : "99+");
        }
    }

    public void bindViews(final NavItemViewHolder holder, final EmptyNavItem item, final NavItemListener listener) {
        holder.itemView.findViewById(ResourceIds.close).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.onCloseClicked();
            }
        });

        holder.itemView.findViewById(ResourceIds.documents).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The documents button reports a null item id to the listener.
                listener.onItemSelected(null);
            }
        });

        holder.itemView.findViewById(ResourceIds.more).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.onMoreClicked();
            }
        });

        badgeView = (TextView) holder.itemView.findViewById(ResourceIds.badgeCount);
        // Runs after badgeView is assigned, so any badge update that follows has a view to show
        // in.
        activity.getFragmentNavigator().updateUpdatesCount();
    }

    public NavItemViewHolder createViewHolder(ViewGroup parent) {
        return new NavItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(IdResources.navItemLayout, parent, false));
    }

}
