/*
 * Builds the bar of a custom action mode: a close control inflated into a frame, plus a
 * right-aligned row of buttons that is rebuilt from a Menu on each call to updateFromMenu. The
 * close control finishes the given ActionMode. Each item button, popup entry and overflow entry
 * reports its MenuItem to the given ActionMode.Callback through onActionItemClicked. Primary items
 * become icon or text buttons, and items flagged as secondary collect behind one trailing overflow
 * button. Submenus and overflow items both open in a PopupMenu built by showPopupMenu. The close
 * control responds only after updateFromMenu has run, since its listener is set there.
 */
package com.syrovio.action;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.syrovio.core.Compatibility;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.view.Views;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.quip.R;

import java.util.List;
import java.util.Map;

/**
 * Keeps no menu state between calls: each updateFromMenu discards the previous buttons, and the
 * new listeners capture that call's arguments.
 */
class ActionModeView extends FrameLayout {

    /**
     * Row of item buttons and dividers, and the only part of the view that updateFromMenu clears
     * and refills.
     */
    private final LinearLayout _menu;

    ActionModeView(Context context) {
        super(context);

        setBackgroundResource(R.drawable.action_mode_background);

        // The close item is attached as a child of this frame before _menu is added, so _menu is
        // the later child and draws above it where they overlap.
        LayoutInflater.from(getContext()).inflate(R.layout.action_mode_close_item, this);

        _menu = new LinearLayout(context);
        _menu.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width with Gravity.RIGHT keeps the buttons packed against the right edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        _menu.setLayoutParams(params);
        addView(_menu);
    }

    public void updateFromMenu(
            Menu menu,
            final ActionMode actionMode,
            final ActionMode.Callback callback) {
        // The listener is rebound on each call, so the close control finishes the actionMode
        // passed most recently.
        findViewById(R.id.action_mode_close_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionMode.finish();
            }
        });

        // Clearing first keeps repeated calls from stacking duplicate buttons.
        _menu.removeAllViews();
        // One listener serves all item buttons; it reads the MenuItem from the clicked view's tag,
        // which is set below.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuItem item = (MenuItem) v.getTag();
                SubMenu subMenu = item.getSubMenu();
                if (subMenu == null) {
                    callback.onActionItemClicked(actionMode, item);
                } else {
                    List<MenuItem> subMenuItems = Lists.newArrayListWithCapacity(subMenu.size());
                    for (int i = 0; i < subMenu.size(); ++i) {
                        subMenuItems.add(subMenu.getItem(i));
                    }
                    // The popup anchors on the button's parent, the inflated item layout, rather
                    // than on the button itself.
                    showPopupMenu(subMenuItems, (View) v.getParent(), actionMode, callback);
                }
            }
        };
        // Dividers appear only between two adjacent text buttons: text, text, icon, text gives
        // exactly one divider, after the first.
        boolean previousIsText = false;
        final List<MenuItem> overflowItems = Lists.newArrayList();
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            // Hidden or disabled items get no button and are not sent to the overflow either.
            if (item.isVisible() && item.isEnabled()) {
                // Any order with the CATEGORY_SECONDARY bit set, e.g. CATEGORY_SECONDARY | 3,
                // sends the item to the overflow popup instead, in menu order.
                if ((item.getOrder() & Menu.CATEGORY_SECONDARY) != 0) {
                    overflowItems.add(item);
                    continue;
                }
                // Each item gets its own layout holding both an image button and a text button,
                // and exactly one of them is shown, depending on whether the item has an icon.
                LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.action_menu_item_layout, null);
                View button;
                ImageButton imageButton = (ImageButton) view.findViewById(
                        R.id.action_mode_image_button);
                Button textButton = (Button) view.findViewById(R.id.action_mode_text_button);
                imageButton.setVisibility((item.getIcon() == null) ? View.GONE : View.VISIBLE);
                textButton.setVisibility((item.getIcon() == null) ? View.VISIBLE : View.GONE);
                if (imageButton.getVisibility() == View.VISIBLE) {
                    imageButton.setImageDrawable(item.getIcon());
                    Views.setTooltip(imageButton, item.getTitle());
                    button = imageButton;
                } else {
                    if (previousIsText) {
                        _menu.addView(divider());
                    }
                    textButton.setText(item.getTitle());
                    button = textButton;
                }
                // An icon button between two text buttons resets this flag, so no divider is drawn
                // there.
                previousIsText = textButton.getVisibility() == View.VISIBLE;

                button.setTag(item);
                button.setOnClickListener(listener);
                _menu.addView(view);
            }
        }
        // Appended after all primary buttons, so it sits at the row's right end; it is created
        // only when at least one secondary item exists.
        if (!overflowItems.isEmpty()) {
            final LinearLayout overflowView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.action_menu_item_layout, null);
            ImageButton overflowImage = (ImageButton) overflowView.findViewById(
                    R.id.action_mode_image_button);
            Button overflowText = (Button) overflowView.findViewById(R.id.action_mode_text_button);
            overflowImage.setVisibility(View.VISIBLE);
            overflowImage.setImageResource(R.drawable.button_overflow);
            overflowText.setVisibility(View.GONE);
            overflowImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overflow entries appear by title only, so an overflow item with a submenu is
                    // reported to the callback itself rather than expanded.
                    showPopupMenu(overflowItems, overflowView, actionMode, callback);
                }
            });
            _menu.addView(overflowView);
        }
    }

    private void showPopupMenu(
            List<MenuItem> actionItems,
            View anchor,
            final ActionMode actionMode,
            final ActionMode.Callback callback) {
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        Menu menu = popup.getMenu();
        // Popup items get fresh ids 0, 1, 2... in list order, and the map translates a clicked id
        // back to the caller's MenuItem, so the callback never receives the popup's copies.
        final Map<Integer, MenuItem> actionItemsByMenuItemId = Maps.newHashMap();
        int menuItemIdCounter = 0;
        for (MenuItem actionItem : actionItems) {
            MenuItem menuItem = menu.add(Menu.NONE, menuItemIdCounter++, Menu.NONE,
                    actionItem.getTitle());
            actionItemsByMenuItemId.put(menuItem.getItemId(), actionItem);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                MenuItem actionItem = actionItemsByMenuItemId.get(menuItem.getItemId());
                callback.onActionItemClicked(actionMode, actionItem);
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }

    /**
     * A 1dp-wide, full-height divider whose color is inset 9dp top and bottom, so the drawn line
     * is 18dp shorter than the row.
     */
    private View divider() {
        View view = new View(getContext());
        final int dividerVerticalPadding = DisplayMetrics.dp2px(9);
        Compatibility.viewSetBackground(
                view,
                new InsetDrawable(
                        new ColorDrawable(0xffe5e5e5),
                        0,
                        dividerVerticalPadding,
                        0,
                        dividerVerticalPadding));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayMetrics.dp2px(1), LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }
}
