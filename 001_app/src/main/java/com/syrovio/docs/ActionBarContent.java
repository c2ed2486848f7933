package com.syrovio.docs;

import android.graphics.drawable.Drawable;

import com.syrovio.view.popup.QuipListPopupItem;

import java.util.List;

public interface ActionBarContent {

    /**
     * The title to show next to the overflow menu
     */
    String getActionBarTitle();

    /**
     * The overflow menu icon
     */
    Drawable getOverflowIcon();

    /**
     * Populates the overflow menu items
     */
    void populateOverflowMenu(List<QuipListPopupItem> items);

    /**
     * Handle an item click for the overflow menu
     */
    boolean handleOverflowMenuItemClick(QuipListPopupItem item);

    /**
     * Returns true if up navigation is available
     */
    boolean hasUpNavigation();

    /**
     * Enables/disables the scrollable tab navigation
     */
    void setScrollableNavigationEnabled(boolean enabled);

    public static ActionBarContent NULL = new ActionBarContent() {

        @Override
        public String getActionBarTitle() {
            return null;
        }

        @Override
        public Drawable getOverflowIcon() {
            return null;
        }

        @Override
        public void populateOverflowMenu(List<QuipListPopupItem> items) {
            // Callers must not ask NULL to populate a menu, because this throws.
            throw new IllegalArgumentException();
        }

        @Override
        public boolean handleOverflowMenuItemClick(QuipListPopupItem item) {
            return false;
        }

        @Override
        public boolean hasUpNavigation() {
            return false;
        }

        @Override
        public void setScrollableNavigationEnabled(boolean enabled) {
        }
    };

}
