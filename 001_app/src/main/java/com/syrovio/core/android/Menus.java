package com.syrovio.core.android;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;

import com.syrovio.core.text.Spans;

/** Utilities for creating galvanized Android menus */
public final class Menus {
    private Menus() {}

    /**
     * Add a new MenuItem with a title and null icon to this Menu.
     *
     * @param menu Menu to which item will be added
     * @param title the title for the new item
     */
    public static MenuItem add(final Menu menu, final CharSequence title) {
        // The title is wrapped so one black foreground span covers all of it. INCLUSIVE_INCLUSIVE
        // also turns text inserted later at either end black. The title must not be null, because
        // its length is read.
        final SpannableString galvanizedTitle = new SpannableString(title);
        galvanizedTitle.setSpan(
                Spans.foregroundColor(Color.BLACK), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return menu.add(galvanizedTitle);
    }

    /**
     * Add a new MenuItem with an id, title, and order to this Menu, that has no icon.
     *
     * <p>The id assigned to this MenuItem is user defined and does not imply any default behavior in
     * the framework.
     *
     * @param menu Menu to which item will be added
     * @param groupId group id identifying menu group that this item will belong to
     * @param itemId id for this new item -- this value is user defined and does not affect the
     *     behavior of the framework
     * @param order order for the item
     * @param title the title for the new item
     */
    public static MenuItem add(
            final Menu menu, final int groupId, final int itemId, final int order, final CharSequence title) {
        // Same black span as the two-argument add; groupId, itemId and order go to Menu.add
        // unchanged.
        final SpannableString galvanizedTitle = new SpannableString(title);
        galvanizedTitle.setSpan(
                Spans.foregroundColor(Color.BLACK), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return menu.add(groupId, itemId, order, galvanizedTitle);
    }
}
