/*
 * Builds the menu's rows in code from the set of buttons passed in its arguments. It drops the
 * conversation kinds for anonymous users and hands the tapped kind to the activity. Create it
 * through newInstance so the arguments exist before onCreatePopoverView reads them. The hosting
 * activity must implement Listener, since onClick casts to it.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.core.text.Localization;
import com.syrovio.ui.PopoverFragment;

import java.util.EnumSet;

/**
 * The "new" menu of the older navigation screens: one row per kind of item the screen can
 * create. A tap goes to the hosting activity's Listener and closes the menu.
 */
public class NewItemFragment extends PopoverFragment implements View.OnClickListener {
  public static final String TAG = "NewItemFragment";

  /**
   * Argument keys written by newInstance and read back in onCreatePopoverView.
   */
  private static final String ARG_ANONYMOUS = "anonymous";
  private static final String ARG_BUTTONS = "buttons";

  public enum NewItemButton {
    kDocument("Document"),
    kSpreadsheet("Spreadsheet"),
    kMessage("Message"),
    kChannel("Channel"),
    kFolder("Folder"),
    kImport("Import");

    /**
     * English text used as the key for Localization.__ when the row is built.
     */
    private final String label;

    NewItemButton(String label) {
      this.label = label;
    }
  }

  /** Implemented by the activity that shows this menu. */
  public interface Listener {
    void onClick(NewItemButton button);
  }

  public static NewItemFragment newInstance(boolean anonymous, EnumSet<NewItemButton> buttons) {
    NewItemFragment fragment = new NewItemFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_ANONYMOUS, anonymous);
    // Stored as a Serializable so the set is kept with the arguments when the fragment is
    // recreated.
    args.putSerializable(ARG_BUTTONS, buttons);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public boolean showNavBar() {
    return false;
  }

  /**
   * Both the popover and drawer forms wrap their height to the rows.
   */
  @Override public HeightParams popoverParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override public HeightParams drawerParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override
  protected View onCreatePopoverView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    @SuppressWarnings("unchecked")
    EnumSet<NewItemButton> buttons =
        (EnumSet<NewItemButton>) getArguments().getSerializable(ARG_BUTTONS);
    // Anonymous users have no contacts, so they get no message or channel rows.
    if (getArguments().getBoolean(ARG_ANONYMOUS)) {
      buttons.removeAll(EnumSet.of(NewItemButton.kMessage, NewItemButton.kChannel));
    }
    LinearLayout list = new LinearLayout(getActivity());
    list.setOrientation(LinearLayout.VERTICAL);
    list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // A quarter of the platform icon size on every side of a row: a 48 px icon size gives 12 px.
    int padding = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4;
    // EnumSet iterates in declaration order, so rows come as Document, Spreadsheet, Message,
    // Channel, Folder, Import, skipping those not in the set.
    for (NewItemButton button : buttons) {
      TextView row = new TextView(getActivity());
      row.setText(Localization.__(button.label));
      row.setPadding(padding, padding, padding, padding);
      // The tag carries the row's kind to onClick.
      row.setTag(button);
      row.setOnClickListener(this);
      list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    return list;
  }

  @Override
  public void onClick(View view) {
    // Closes the menu first, then passes the row's kind to the activity.
    dismiss();
    ((Listener) getActivity()).onClick((NewItemButton) view.getTag());
  }
}
