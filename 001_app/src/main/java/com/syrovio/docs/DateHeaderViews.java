/*
 * Builds and fills RecyclerView rows that show a day label. createDateHeaderViewHolder inflates
 * the row and wraps it in a holder that looks up its text view once. bindDateHeader later formats
 * a DateItem's date with the row's context and writes it into that cached view, so creation must
 * come before binding.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;
import com.syrovio.core.util.Dates;

public abstract class DateHeaderViews {
  public static void bindDateHeader(
      DateHeaderViewHolder viewHolder, DateItem dateItem) {
    DateHeaderViewHolder.applyDateText(
        viewHolder,
        Dates.label(
            dateItem.getDate(), viewHolder.itemView.getContext()));
  }

  public static DateHeaderViewHolder createDateHeaderViewHolder(
      ViewGroup parent) {
    View itemView =
        LayoutInflater.from(parent.getContext())
            .inflate(IdResources.date_header, parent, false /* attachToRoot */);
    return new DateHeaderViewHolder(itemView);
  }

  public static class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView dateText;

    public DateHeaderViewHolder(View itemView) {
      super(itemView);
      dateText = (TextView) itemView.findViewById(ResourceIds.title);
    }

    static void applyDateText(DateHeaderViewHolder viewHolder, String dateText) {
      viewHolder.setDateText(dateText);
    }

    private void setDateText(String dateText) {
      this.dateText.setText(dateText);
    }
  }
}
