/*
 * Inflates and fills search-result rows for threads. Each row shows an icon or participant
 * pictures, a title, and a subtitle. bindView resolves the folder path with getFolderNames and
 * passes it to bindSubtitle. bindSubtitle reuses the TextView children of the subtitle container
 * across binds. It inflates more children when a path is longer than any earlier one and hides the
 * surplus. When there is no path, it falls back to the thread's own subtitle text.
 */
package com.syrovio.ui;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.DbFolder;
import com.syrovio.model.DbThread;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThreadBinder {
    public static View createView(ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView can attach the row itself.
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.search_result_row, parent, false);
    }

    public static ViewHolder newView(ViewGroup parent) {
        return new ViewHolder(createView(parent));
    }

    public static void bindView(ViewHolder holder, DbThread thread) {
        // Pictures of participants are used only for loaded threads where isChatThread is true.
        // Every other case gets a fixed icon, and a loading thread always gets the document icon.
        if (thread.isLoading() || !thread.isChatThread()) {
            int icon = R.drawable.document_34;

            if (!thread.isLoading()) {
                if (thread.isTemplate()) {
                    icon = R.drawable.ic_document_template;
                } else if (thread.isChat()) {
                    icon = R.drawable.chat_34;
                } else if (thread.isSpreadsheet()) {
                    icon = R.drawable.spreadsheet_34;
                }
            }

            holder.image.setImageResource(icon);
        } else {
            ProfilePictureBinder.bind(holder.image, thread.snippetPictureUsers(), true, true);
        }
        BinderUtil.updateText(holder.title, thread.getEffectiveTitle());

        List<String> path = getFolderNames(holder, thread);
        bindSubtitle(holder, thread, path, thread.getEffectiveSubtitle());
    }

    public static void bindSubtitle(
            ViewHolder holder, DbThread thread, List<String> path, String subtitle) {
        // Each inflate attaches one more child to the container. Children are never removed, so a
        // recycled holder keeps the children it gained for the longest path it has shown.
        while (holder.subtitleContainer.getChildCount() < path.size()) {
            LayoutInflater.from(holder.image.getContext())
                .inflate(R.layout.search_result_row_subtitle, holder.subtitleContainer);
        }

        // The loop runs over all children rather than over the path, so children left over from a
        // longer earlier path are hidden.
        for (int i = 0; i < holder.subtitleContainer.getChildCount(); i++) {
            if (i >= path.size()) {
                holder.subtitleContainer.getChildAt(i).setVisibility(View.GONE);
            } else {
                // The separator goes only before segments after the first, so ["Work", "Q3"]
                // renders as "Work" followed by " > Q3".
                SpannableStringBuilder title = new SpannableStringBuilder(i > 0 ? " > " : "");
                title.append(path.get(i));

                TextView view = (TextView) holder.subtitleContainer.getChildAt(i);
                view.setMaxLines(1);
                view.setText(title);
                view.setVisibility(View.VISIBLE);
            }
        }

        // An empty path adds no children, so this relies on the container already holding a child.
        // The line limit is set again on every bind because path entries use 1 line and the plain
        // subtitle uses 4.
        if (path.isEmpty()) {
            TextView view = (TextView) holder.subtitleContainer.getChildAt(0);
            view.setMaxLines(4);
            BinderUtil.updateText(view, subtitle);
        }
    }

    private static List<String> getFolderNames(ViewHolder holder, DbThread thread) {
        List<String> path = new ArrayList<String>();
        // While the containing folders are not loaded, an empty path is returned, so the plain
        // subtitle is shown.
        if (!thread.getContainingFolderObjects().loaded()) {
            return path;
        }

        DbFolder folder = thread.getPreferredContainingFolder();
        // Names are collected leaf first by walking up through getParent. For example, Root, Work
        // and Q3 are collected as [Q3, Work, Root] and then reversed into root-first order.
        while (folder != null) {
            String name = folder.getTitle();
            if (name.isEmpty()) {
                // An untitled folder on the way up drops the whole path.
                path.clear();
                // With an empty path, the row shows the subtitle text instead.
                break;
            }
            path.add(name);
            folder = folder.getParent();
        }

        Collections.reverse(path);

        return path;
    }

    /**
     * Holds views looked up once from the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View row;
        public final TextView title;
        public final ViewGroup subtitleContainer;
        public final ImageView image;

        public ViewHolder(View row) {
            super(row);
            this.row = row;
            this.title = (TextView) row.findViewById(R.id.search_result_title);
            this.subtitleContainer =
                (ViewGroup) row.findViewById(R.id.search_result_subtitle_container);
            this.image = (ImageView) row.findViewById(R.id.search_result_image);
        }
    }
}
