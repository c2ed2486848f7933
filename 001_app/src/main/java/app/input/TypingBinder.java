package app.input;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.LocalizedStrings;
import app.ui2.AvatarImageViews;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides control of the type indicator shown at the bottom of the chat message stream.
 */
abstract class TypingBinder {
    /**
     * Binds the provided typers to the view holder.
     */
    public static void bindTypingUsers(TypingHolder holder, List<UserModel> users) {
        // Names keep the order of users, so the label lists typers in the same order as the
        // avatars.
        List<String> names = new ArrayList();
        for (UserModel user : users) {
            names.add(user.getTitle());
        }
        Resources resources = holder.getLabel().getResources();
        // Avatar views only ever grow. The holder reuses views across binds, and extra views are
        // hidden below rather than removed.
        while (holder.getAvatars().size() < users.size()) {
            ImageView avatar =
                    (ImageView) LayoutInflater.from(holder.getLabel().getContext()).inflate(
                            IdResources.typingAvatar, holder.getAvatarContainer(), false);
            holder.getAvatarContainer().addView(avatar);
            ((ViewGroup.MarginLayoutParams) avatar.getLayoutParams()).leftMargin =
                    holder.getAvatars().size() * resources.getDimensionPixelOffset(DimenIds.avatarSpacing);
            holder.getAvatars().add(avatar);
        }
        // Avatars past the number of current typers are hidden so a recycled holder shows no stale
        // faces.
        for (int i = 0; i < holder.getAvatars().size(); i++) {
            if (i < users.size()) {
                AvatarImageViews.setAvatarImages(holder.getAvatars().get(i),
                        Collections.singletonList(users.get(i)),
                        resources.getDimensionPixelSize(DimenIds.avatarSize), true, false);
                holder.getAvatars().get(i).setVisibility(View.VISIBLE);
            } else {
                holder.getAvatars().get(i).setVisibility(View.GONE);
            }
        }
        holder.getLabel().setText(
                LocalizedStrings.getKindMessage(LocalizedStrings.StringKind.TYPING, false, names));
        // The cast requires DrawableIds.typingAnimation to yield an AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) androidx.core.content.res.ResourcesCompat.getDrawable(resources,
                DrawableIds.typingAnimation, null);
        holder.getIcon().setImageDrawable(drawable);
        // An AnimationDrawable stays on its first frame until start() is called.
        drawable.start();
    }

    /**
     * Creates a holder capable of displaying active typer data using the provided view.
     */
    public static TypingHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new TypingHolder(LayoutInflater.from(parent.getContext()).inflate(
                IdResources.typingItem, parent, false));
    }

    /**
     * The view holder used by chat typing indicators.
     */
    static class TypingHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the avatar views added to avatarContainer, in the same order.
         */
        private final List<ImageView> avatars = new ArrayList();
        private final ViewGroup avatarContainer;
        private final ImageView icon;
        private final TextView label;

        public TypingHolder(View itemView) {
            super(itemView);
            avatarContainer = (ViewGroup) itemView.findViewById(ResourceIds.avatars);
            label = (TextView) itemView.findViewById(ResourceIds.typingText);
            icon = (ImageView) itemView.findViewById(ResourceIds.typingIcon);
        }

        /**
         * Provides access to the view containing the avatars.
         */
        private ViewGroup getAvatarContainer() {
            return avatarContainer;
        }

        /**
         * Provides access to the list of avatars shown in the typing indicator.
         */
        private List<ImageView> getAvatars() {
            return avatars;
        }

        /**
         * Provides access to the label shown in the typing indicator.
         */
        private TextView getLabel() {
            return label;
        }

        /**
         * Provides access to the icon shown in the typing indicator.
         */
        private ImageView getIcon() {
            return icon;
        }
    }
}
