/*
 * Creates and fills search-result rows showing a folder's icon, name and summary; newView inflates
 * the row and bindView writes one DbFolder into its holder.
 */
package com.syrovio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.DbFolder;
import com.syrovio.quip.R;

public class FolderBinder {
  public static ViewHolder newView(ViewGroup parent) {
    // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_row, parent, false));
  }

  public static void bindView(ViewHolder vh, DbFolder folder) {
    vh.image.setImageBitmap(FolderUtil.getFolderBitmap(folder, vh.image.getContext()));
    BinderUtil.updateText(vh.title, folder.getName());
    BinderUtil.updateText(vh.subtitle, folder.getGeneralSummary());
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final View row;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;

    /**
     * Looks the three child views up once, so binding a recycled row does not search the hierarchy
     * again.
     */
    public ViewHolder(View row) {
      super(row);
      this.row = row;
      title = row.findViewById(R.id.search_result_title);
      subtitle = row.findViewById(R.id.search_result_subtitle);
      image = row.findViewById(R.id.search_result_image);
    }
  }
}
