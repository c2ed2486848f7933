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

    /**
     * The icon of the home button: the hamburger opens the drawer, BACK navigates up.
     */
    enum UpButton {
        HAMBURGER(com.syrovio.quip_dev.R.drawable.ic_menu_white_24dp),
        BACK(androidx.appcompat.R.drawable.abc_ic_ab_back_material);

        private final int _resId;

        UpButton(int resId) {
            _resId = resId;
        }

        public int getResId() {
            return _resId;
        }
    }

    /**
     * BACK when up navigation is available, else the hamburger.
     */
    default UpButton getUpButton() {
        return hasUpNavigation() ? UpButton.BACK : UpButton.HAMBURGER;
    }

    /**
     * Entries of the title spinner (as ActionBarSpinnerContent); content without a spinner has none.
     */
    default int getSpinnerCount() {
        return 0;
    }

    default boolean getSpinnerEnabled(int position) {
        return position >= 0 && position < getSpinnerCount();
    }

    default CharSequence getSpinnerDescription(int position) {
        return null;
    }

    default int getSpinnerPosition() {
        return 0;
    }

    default void setSpinnerPosition(int position) {
    }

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
