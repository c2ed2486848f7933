/*
 * Binds folder rows in a RecyclerView. createViewHolder inflates the folderRow layout and finds
 * the title, subtitle and icon views once. bindItem fills them from a FolderModel2, with an icon
 * bitmap from ThreadDisplayUtils.createThreadIcon and text views hidden when their text is empty.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;

import com.syrovio.model.FolderModel2;

public abstract class ItemViewBinder {
    public static void bindItem(ItemViewHolder holder, FolderModel2 folder) {
        ImageView imageView = holder.avatarView;
        // The icon bitmap is built anew on each bind, using the image view's context for
        // resources.
        imageView.setImageBitmap(ThreadDisplayUtils.createThreadIcon(folder, imageView.getContext()));
        // Title and name go through setTextOrHide, so an empty value hides its view.
        TextBindings.setTextOrHide(holder.titleView, (CharSequence) folder.getTitle());
        TextBindings.setTextOrHide(holder.subtitleView, (CharSequence) folder.getName());
    }

    public static ItemViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(IdResources.folderRow, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;

        public final View rootView;

        public final TextView subtitleView;

        public final TextView titleView;

        /**
         * Views are looked up once per holder so binding does not search the tree again.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.titleView = (TextView) view.findViewById(ResourceIds.folderTitle);
            this.subtitleView = (TextView) view.findViewById(ResourceIds.folderSubtitle);
            this.avatarView = (ImageView) view.findViewById(ResourceIds.folderIcon);
        }
    }
}
