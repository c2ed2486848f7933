/*
 * Declares what a host of the action bar must do: navigate to a list item, give its title and
 * overflow icon, report whether the drawer is open, take a list of items and switch scrollable
 * navigation.
 */
package com.syrovio.docs;

import android.graphics.drawable.Drawable;

import app.listing.ListItem;

import java.util.List;

public interface ActionBarHost {
    /**
     * EMPTY answers each query with false or null and ignores the scroll switch, but setItems
     * throws IllegalArgumentException, so code holding EMPTY must not pass it items.
     */
    public static final ActionBarHost EMPTY = new ActionBarHost() {

        @Override
        public boolean navigateTo(ListItem listItem) {
            return false;
        }

        @Override
        public String getActionBarTitle() {
            return null;
        }

        @Override
        public Drawable getOverflowIcon() {
            return null;
        }

        @Override
        public boolean isDrawerOpen() {
            return false;
        }

        @Override
        public void setItems(List list) {
            throw new IllegalArgumentException();
        }

        @Override
        public void setScrollableNavigationEnabled(boolean enabled) {
        }
    };

    boolean navigateTo(ListItem listItem);

    String getActionBarTitle();

    Drawable getOverflowIcon();

    boolean isDrawerOpen();

    void setItems(List list);

    void setScrollableNavigationEnabled(boolean enabled);
}
