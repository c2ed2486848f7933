/*
 * Inflates the generic item_row into a ThreadViewHolder and fills it from a ThreadItem: the
 * document or chat icon, the title and the subtitle, with badge and detail always hidden.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.DrawableIds;
import com.syrovio.quip.R;
import app.ui.util.ViewUtils;

import com.syrovio.model.ThreadItem;

/** Binds a document or chat to the generic row: its icon, title and subtitle. */
public abstract class ThreadItemBinder {
    public static class ThreadViewHolder extends EventDispatcher.RowHolder {
        public ThreadViewHolder(View view) {
            super(view);
        }
    }

    public static ThreadViewHolder createHolder(ViewGroup parent) {
        // The row gets its layout params from the parent but is not attached, since the
        // RecyclerView attaches it.
        return new ThreadViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    public static void bindItem(ThreadViewHolder holder, ThreadItem thread) {
        // Document threads get the document icon, and any other thread gets the chat icon.
        holder.iconView.setImageResource(thread.isDocumentThread() ? DrawableIds.document : DrawableIds.chat);
        TextBindings.setTextOrHide(holder.titleView, thread.getTitle());
        TextBindings.setTextOrHide(holder.subtitleView, thread.getSubtitle());
        // Badge and detail are hidden on every bind, so a reused holder never keeps them visible.
        holder.badgeView.setVisibility(ViewUtils.toVisibility(false));
        holder.detailView.setVisibility(ViewUtils.toVisibility(false));
    }
}
