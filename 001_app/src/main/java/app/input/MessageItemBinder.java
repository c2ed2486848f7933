/*
 * Builds and fills the list row for a message's edits: a header with meta text, a preview of the
 * first edit and an action button that opens EditDocumentFragment. createHolder inflates the row,
 * MessageViewHolder caches its views, and bindMessage fills them for one message.
 */
package app.input;

import app.proto.ProtoDescriptors;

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

import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import com.syrovio.docs.activity.DiffGroupBodyView;
import com.syrovio.model.MessageItem;

import java.util.List;

public abstract class MessageItemBinder {

    public static MessageViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(IdResources.layoutMessageItem, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * An unread message first schedules a refresh. A message with no edits only hides the header
     * and returns. That early return also guarantees the nonzero edit count that
     * createOpenListener checks before the button is wired.
     */
    public static void bindMessage(MessageViewHolder holder, MessageItem message, boolean highlighted) {
        if (message.isUnread()) {
            message.scheduleRefresh();
        }
        if (((app.proto.ChangeLog.DocumentView) message.getProto2()).getEditCount() <= 0) {
            holder.headerView.setVisibility(View.GONE);
            return;
        }
        holder.headerView.setVisibility(View.VISIBLE);
        Resources res = holder.text.getResources();
        ((FrameLayout) holder.itemView).setForeground(highlighted ? new ColorDrawable(res.getColor(StringIds.colorHighlight)) : null);
        int tintColor = res.getColor(StringIds.colorSecondary);
        holder.text.setText(MessageViews.buildMessageMeta(res, message, tintColor, false));
        // Unlike IconItemBinder, the icon here is fixed and loaded through ResourcesCompat. It is
        // tinted to match the meta text.
        Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(holder.headerView.getResources(), DrawableIds.iconMessage, null);
        icon.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        holder.text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        List<ProtoDescriptors.BlockLayout> edits = ((app.proto.ChangeLog.DocumentView) message.getProto2()).getEditList();
        if (edits.isEmpty()) {
            holder.body.setVisibility(View.GONE);
        } else {
            // Previews only the first edit, passing true as the last argument where the full edit
            // screen passes false.
            holder.body.bind(message.getConversation(), edits.get(0), true);
            holder.body.setVisibility(View.VISIBLE);
        }
        holder.actionButton.setText(res.getString(StringResources.actionLabel));
        // Each bind wires a new listener for this message, so a recycled row opens the message it
        // now shows.
        holder.actionButton.setOnClickListener(EditDocumentFragment.createOpenListener(message));
        MessageViews.bindStatus(holder.bar, holder.subtitle, holder.icon, message, false);
    }

    /**
     * Views are found once per row. The meta text gets LinkMovementMethod so its links respond to
     * taps.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final View headerView;
        final DiffGroupBodyView body;
        final TextView text;
        final LinearLayout bar;
        final TextView subtitle;
        final ImageView icon;
        final TextView actionButton;

        public MessageViewHolder(View view) {
            super(view);
            this.headerView = view.findViewById(ResourceIds.editsHeader);
            this.body = (DiffGroupBodyView) view.findViewById(ResourceIds.editsDiffBody);
            this.text = (TextView) view.findViewById(ResourceIds.messageText);
            this.text.setMovementMethod(LinkMovementMethod.getInstance());
            this.bar = (LinearLayout) view.findViewById(ResourceIds.statusBar);
            this.subtitle = (TextView) view.findViewById(ResourceIds.statusText);
            this.icon = (ImageView) view.findViewById(ResourceIds.statusIcon);
            this.actionButton = (TextView) view.findViewById(ResourceIds.editsAction);
        }
    }
}
