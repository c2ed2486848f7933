/*
 * Creates and binds the grid-mode section header row (adapter view type 1) from the
 * documents_header_item layout. Each bind sets the title and, when the header counts more than one
 * item, a "See all" link plus a row click reported to the delegate.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.syrovio.core.text.Localization;
import com.syrovio.model.DocumentsHeader;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

public class DocumentsHeaderRowBinder {
  /**
   * Caches the row, title and link views so binding does no lookups.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    private View view;
    private TextView title;
    private TextView viewAll;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this.view = itemView;
      this.title = itemView.findViewById(R.id.title);
      this.viewAll = itemView.findViewById(R.id.view_all);
    }
  }

  public static ViewHolder createView(ViewGroup parent) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.documents_header_item, parent, false));
  }

  public static void bindView(
      ViewHolder viewHolder,
      final DocumentsHeader item,
      final int position,
      final DocumentsListRowBinder.Delegate clickDelegate) {
    viewHolder.title.setText(item.getTitle());
    // Example: a count of 1 hides the link and leaves the row unclickable; a count of 4 shows "See
    // all 4" and makes the row clickable.
    boolean showViewAll = item.getCount() > 1;
    if (showViewAll) {
      String formatted = Localization.format(Localization.__("See all %(count)s [folders]"), ImmutableMap.of("count", "" + item.getCount()));
      viewHolder.viewAll.setText(formatted);

      viewHolder.view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Passes the header's id and its bound adapter position to the delegate.
          clickDelegate.onListItemClick(item.getId(), position);
        }
      });
    } else {
      // Recycled rows may carry a listener from a previous header, so it is removed and the row
      // made unclickable.
      viewHolder.view.setOnClickListener(null);
      viewHolder.view.setClickable(false);
    }
    viewHolder.viewAll.setVisibility(Views.visible(showViewAll));

  }
}
