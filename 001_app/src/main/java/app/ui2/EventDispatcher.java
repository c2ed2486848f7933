package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ResourceIds;

import com.syrovio.quip.R;

/**
 * The generic list row (icon, title, subtitle, badge and detail) that users, threads and actions
 * such as the everyone notifier are bound to.
 */
public abstract class EventDispatcher {
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final View badgeView;
        public final TextView detailView;

        public RowHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(ResourceIds.icon);
            this.titleView = (TextView) view.findViewById(ResourceIds.title);
            this.subtitleView = (TextView) view.findViewById(ResourceIds.subtitle);
            this.badgeView = view.findViewById(R.id.badge);
            this.detailView = (TextView) view.findViewById(R.id.detail);
        }
    }

    /** Rows share the user row, so a holder made here is also a UserItemBinder.UserViewHolder. */
    public static RowHolder createHolder(ViewGroup parent) {
        return UserItemBinder.createHolder(parent);
    }
}
