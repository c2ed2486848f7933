/*
 * Creates and binds the date header rows of the recent list. createView inflates a row and caches
 * its title view in the holder. bindView sets that title to the label Dates.label builds from the
 * header's date and the row's context.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.core.util.Dates;
import com.syrovio.quip.R;

public class NavV3RecentListSectionHeaderRowBinder {

  static public class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView _title;

    public ViewHolder(View itemView) {
      super(itemView);
      // The title view is looked up once per holder, so rebinding a recycled row needs no view
      // search.
      this._title = itemView.findViewById(R.id.title);
    }

    private void setTitle(String value) {
      _title.setText(value);
    }
  }

  public static ViewHolder createView(ViewGroup parent) {
    final View view = LayoutInflater.from(parent.getContext())
                          .inflate(R.layout.nav_v3_recent_list_section_header, parent, false);
    return new ViewHolder(view);
  }

  public static void bindView(ViewHolder holder, NavV3RecentListSectionHeader header) {
    holder.setTitle(Dates.label(header.getLocalDate(), holder.itemView.getContext()));
  }
}
