/*
 * Builds and fills list rows that show a message's meta text behind a caller-chosen icon, plus a
 * status bar. createHolder inflates the row and caches its child views in IconViewHolder. bindIcon
 * then fills those views for one message, tinting both the meta text and the icon with the
 * secondary color.
 */
package app.input;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import com.syrovio.model.MessageItem;

public abstract class IconItemBinder {

    public static IconViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(IdResources.layoutIconItem, parent, false);
        return new IconViewHolder(view);
    }

    /**
     * An unread message first schedules a refresh of itself. When highlighted is true, a
     * highlight-colored foreground covers the row; false clears one left by an earlier bind of a
     * recycled row. iconId is loaded with VectorDrawableCompat, so it must be a vector drawable
     * resource.
     */
    public static void bindIcon(IconViewHolder holder, MessageItem message, int iconId, boolean highlighted) {
        if (message.isUnread()) {
            message.scheduleRefresh();
        }
        Resources res = holder.text.getResources();
        ((FrameLayout) holder.itemView).setForeground(highlighted ? new ColorDrawable(res.getColor(StringIds.colorHighlight)) : null);
        int tintColor = res.getColor(StringIds.colorSecondary);
        holder.text.setText(MessageViews.buildMessageMeta(res, message, tintColor, false));
        Drawable icon = VectorDrawableCompat.create(res, iconId, null);
        // SRC_ATOP keeps the icon's shape and replaces its colors with the tint.
        icon.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        holder.text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        MessageViews.bindStatus(holder.detailsBox, holder.subtitle, holder.icon, message, false);
    }

    /**
     * Looks up the child views once per row. The text view gets LinkMovementMethod so links in the
     * meta text respond to taps.
     */
    static class IconViewHolder extends RecyclerView.ViewHolder {
        final ViewGroup root;
        final TextView text;
        final LinearLayout detailsBox;
        final TextView subtitle;
        final ImageView icon;

        public IconViewHolder(View view) {
            super(view);
            this.root = (ViewGroup) view;
            this.text = (TextView) view.findViewById(ResourceIds.messageText);
            this.text.setMovementMethod(LinkMovementMethod.getInstance());
            this.detailsBox = (LinearLayout) view.findViewById(ResourceIds.statusBar);
            this.subtitle = (TextView) view.findViewById(ResourceIds.statusText);
            this.icon = (ImageView) view.findViewById(ResourceIds.statusIcon);
        }
    }
}
