/*
 * Renders search suggestion rows from a cursor, using each row's "type" column to pick the layout:
 * 0 contact, 1 one-line, 2 two-line, 3 header, 4 progress spinner. newView inflates the layout for
 * the type. bindView fills the title, an HTML subtitle whose links are not underlined, and an icon
 * from the standard SearchManager suggestion columns. Contact rows also show an online indicator
 * and a device icon.
 */
package com.syrovio.docs;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.view.Views;
import com.syrovio.quip.R;

/**
 * A CursorAdapter for search suggestions, with support for contacts.
 */
class InboxSearchSuggestionAdapter extends CursorAdapter {

  public InboxSearchSuggestionAdapter(Context context, Cursor c, int flags) {
    super(context, c, flags);
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Any type outside 0 to 4 throws, so the cursor must only contain these values.
    switch (getItemViewType(cursor)) {
      case 0:
        return inflater.inflate(R.layout.search_result_row_contact, null, false);
      case 1:
        return inflater.inflate(R.layout.search_result_row_1line, null, false);
      case 2:
        return inflater.inflate(R.layout.search_result_row_2lines, null, false);
      case 3:
        return inflater.inflate(R.layout.list_view_header, null, false);
      case 4:
        return inflater.inflate(R.layout.search_result_spinner, null, false);
      default:
        throw new IllegalArgumentException("Unexpected search result type");
    }
  }

  @Override
  public int getViewTypeCount() {
    // The framework requires every value returned by getItemViewType to be below this count.
    return 6;
  }

  /**
   * Reads the "type" column at the cursor's current row. newView, bindView and the position-based
   * overload all use it.
   */
  private int getItemViewType(Cursor cursor) {
    int typeIndex = cursor.getColumnIndex("type");
    return cursor.getInt(typeIndex);
  }

  @Override
  public int getItemViewType(int position) {
    // For a CursorAdapter, getItem returns the cursor moved to that position, so the cursor
    // overload reads the right row.
    return getItemViewType((Cursor) getItem(position));
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    int type = getItemViewType(cursor);
    if (type == 3) {
      TextView headerView = (TextView)view.findViewById(R.id.list_view_header);
      // Header and spinner rows are made inert and return early, skipping the title, subtitle and
      // icon binding below.
      headerView.setEnabled(false);
      headerView.setOnClickListener(null);

      int textIndex = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
      String text = cursor.getString(textIndex);

      headerView.setText(text);
      return;
    } else if (type == 4) {
      View spinner = view.findViewById(R.id.search_progress);
      spinner.setEnabled(false);
      spinner.setOnClickListener(null);
      return;
    }
    int titleIndex = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
    TextView title = (TextView) view.findViewById(R.id.search_result_title);
    title.setText(cursor.getString(titleIndex));

    int subtitleIndex = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2);
    String subtitle = cursor.getString(subtitleIndex);
    TextView subtitleView = (TextView) view.findViewById(R.id.search_result_subtitle);
    if (!TextUtils.isEmpty(subtitle)) {
      // Html.fromHtml turns markup into styled text, and anchor tags become URLSpans.
      subtitleView.setText(Html.fromHtml(subtitle)); // Renders HTML styling.

      // Add URLSpans that aren't underlined.
      Spannable s = new SpannableString(subtitleView.getText());
      URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
      for (URLSpan span : spans) {
        int start = s.getSpanStart(span);
        int end = s.getSpanEnd(span);
        s.removeSpan(span);
        URLSpan noUnderlineSpan = new URLSpanNoUnderline(span.getURL());
        s.setSpan(noUnderlineSpan, start, end, 0);
      }
      subtitleView.setText(s);
    } else if (subtitleView != null) {
      subtitleView.setText(null);
    }

    ImageView imageView;
    if (type == 0) {
      imageView = (ImageView) view.findViewById(R.id.picture);

      int onlineIndex = cursor.getColumnIndex("online");
      // The contact counts as online only when the column holds exactly 1.
      boolean online = cursor.getInt(onlineIndex) == 1;
      ImageView presenceOnline = (ImageView) view.findViewById(R.id.presence_online);
      presenceOnline.setVisibility(Views.visible(online));

      ImageView deviceView = (ImageView) view.findViewById(R.id.device);
      int deviceIndex = cursor.getColumnIndex("device");
      int device = cursor.getInt(deviceIndex);
      // The device column holds a drawable resource id; 0 hides the device icon.
      if (device != 0) {
        deviceView.setImageResource(device);
        deviceView.setVisibility(View.VISIBLE);
      } else {
        deviceView.setVisibility(View.GONE);
      }
    } else {
      imageView = (ImageView) view.findViewById(R.id.search_result_icon);
    }
    int imageIndex = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_ICON_1);
    String image = cursor.getString(imageIndex);
    // An empty or null icon column hides the image instead of leaving a stale picture from a
    // recycled view.
    if (!TextUtils.isEmpty(image)) {
      imageView.setImageURI(Uri.parse(image));
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  /**
   * Keeps URLSpan's link color and click handling but turns off the underline after the base draw
   * state is applied.
   */
  private static class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) { super(url); }
    @Override public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
    }
  }
}
