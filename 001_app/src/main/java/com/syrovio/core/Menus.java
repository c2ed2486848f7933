package com.syrovio.core;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;

public final class Menus {

  private Menus() {
    // Do nothing.
  }

  /**
   * Add a new item to a menu with black text.
   */
  public static MenuItem add(Menu menu, CharSequence title) {
    // The span covers the whole title, and SPAN_INCLUSIVE_INCLUSIVE also spreads it over text
    // inserted at either end.
    final SpannableString spanTitle = new SpannableString(title);
    spanTitle.setSpan(Spans.foregroundColor(Color.BLACK), 0, title.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    return menu.add(spanTitle);
  }

  /**
   * Add a new item to a menu with black text.
   */
  public static MenuItem add(Menu menu, int groupId, int itemId, int order, CharSequence title) {
    // This uses the same styling as the one-argument overload. The ids and order are passed
    // straight to Menu.add.
    final SpannableString spanTitle = new SpannableString(title);
    spanTitle.setSpan(Spans.foregroundColor(Color.BLACK), 0, title.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    return menu.add(groupId, itemId, order, spanTitle);
  }
}
