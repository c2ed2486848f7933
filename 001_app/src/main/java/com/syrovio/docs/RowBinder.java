package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.DrawableIds;
import app.ui.util.ViewUtils;
import app.ui2.ThreadDisplayUtils;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ThreadItem;
import com.syrovio.quip.R;

import java.util.Collection;

/**
 * Rows of the folder and document lists: one row layout with an icon, a title, a subtitle and a
 * check mark, bound to a folder, a document or a wrapper entry. A tap reports the row's id and
 * position to the list's listener.
 */
public class RowBinder {

  public interface OnItemClickListener {
    void onItemClick(ByteString id, int position);
  }

  public static class RowHolder extends RecyclerView.ViewHolder {
    final ImageView icon;
    final TextView title;
    final TextView subtitle;
    final ImageView check;

    RowHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.icon);
      title = view.findViewById(R.id.title);
      subtitle = view.findViewById(R.id.subtitle);
      check = view.findViewById(R.id.check);
    }
  }

  public static RowHolder createHolder(ViewGroup parent) {
    return new RowHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.documents_list_item, parent, false));
  }

  /** A bound folder row for a plain container, as a folder's children are shown. */
  public static View createFolderRow(ViewGroup parent, int position, FolderModel2 folder,
      OnItemClickListener listener, boolean compact, boolean selectable) {
    RowHolder holder = createHolder(parent);
    bindFolderRow(holder, position, folder, null, listener, compact, selectable);
    return holder.itemView;
  }

  /** A folder: its tinted icon and name; the subtitle is left out in compact lists. */
  public static void bindFolderRow(RowHolder holder, int position, FolderModel2 folder,
      Collection<ByteString> selected, OnItemClickListener listener, boolean compact,
      boolean selectable) {
    holder.icon.setImageBitmap(
        ThreadDisplayUtils.createThreadIcon(folder, holder.itemView.getContext()));
    holder.icon.setContentDescription(
        ThreadDisplayUtils.getThreadIconDescription(folder, holder.itemView.getContext()));
    bindText(holder, folder.isLoading() ? "" : folder.getName(),
        compact || folder.isLoading() ? null : folder.getDescription());
    bindTap(holder, position, folder.getItemId(), selected, listener, selectable);
  }

  /** A document, spreadsheet or chat: the document icon, its title and its status line. */
  public static void bindDocumentRow(RowHolder holder, int position, ThreadItem thread,
      Collection<ByteString> selected, OnItemClickListener listener, boolean selectable) {
    holder.icon.setImageResource(DrawableIds.document);
    bindText(holder, thread.isLoading() ? "" : thread.getTitle(),
        thread.isLoading() ? null : thread.getStatusText());
    bindTap(holder, position, thread.getItemId(), selected, listener, selectable);
  }

  /** An entry that stands for a group of folders, such as the shared folders. */
  public static void bindOption(RowHolder holder, int position, DbObjectWrapper option,
      Collection<ByteString> selected, OnItemClickListener listener, boolean selectable) {
    holder.icon.setImageResource(DrawableIds.folderIcon);
    bindText(holder, option.getTitle(), null);
    bindTap(holder, position, option.getId(), selected, listener,
        selectable && option.isCheckable());
  }

  private static void bindText(RowHolder holder, String title, String subtitle) {
    holder.title.setText(title);
    holder.subtitle.setText(subtitle);
    holder.subtitle.setVisibility(ViewUtils.toVisibility(subtitle != null && !subtitle.isEmpty()));
  }

  private static void bindTap(RowHolder holder, final int position, final ByteString id,
      Collection<ByteString> selected, final OnItemClickListener listener, boolean selectable) {
    holder.check.setVisibility(
        ViewUtils.toVisibility(selectable && selected != null && selected.contains(id)));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(id, position);
      }
    });
    holder.itemView.setLongClickable(true);
  }
}
