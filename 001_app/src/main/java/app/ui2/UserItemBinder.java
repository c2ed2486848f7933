/*
 * Inflates item_row into a UserViewHolder and fills it for one user: the avatar from a one-element
 * user list and the title from the user. The subtitle is given null, and badge and detail are
 * hidden.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.quip.R;
import app.ui.util.ViewUtils;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.UserModel;

import java.util.Collections;

/** Binds a user to the generic row: avatar and name. */
public abstract class UserItemBinder {
    public static class UserViewHolder extends EventDispatcher.RowHolder {
        public UserViewHolder(View view) {
            super(view);
        }
    }

    public static UserViewHolder createHolder(ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached; the RecyclerView
        // attaches the row.
        return new UserViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    public static void bindItem(UserViewHolder holder, UserModel user, DocumentSyncer viewer) {
        // The avatar helper takes a list, so the single user is wrapped in a singleton list.
        AvatarImageViews.setAvatarImagesDefault(holder.iconView, Collections.singletonList(user), true, true);
        TextBindings.setTextOrHide(holder.titleView, user.getTitle());
        // Users have no subtitle here, so null is passed for it.
        TextBindings.setTextOrHide(holder.subtitleView, null);
        // Hidden on every bind, so a reused holder never shows a badge or detail.
        holder.badgeView.setVisibility(ViewUtils.toVisibility(false));
        holder.detailView.setVisibility(ViewUtils.toVisibility(false));
    }
}
