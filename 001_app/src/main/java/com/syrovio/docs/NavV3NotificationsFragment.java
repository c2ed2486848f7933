/*
 * Builds the notifications screen. It inflates the layout, adds a click handler for the
 * mark-as-read toolbar action, registers the toolbar with the navigator, and places a
 * SignalsFragment in the notifications container. The action asks for confirmation before marking
 * all of the current user's signals as read.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;

public class NavV3NotificationsFragment extends NavV3Fragment {

  public NavV3NotificationsFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.nav_v3_notifications_fragment, container, false);

    MaterialToolbar topAppBar = view.findViewById(R.id.top_app_bar);
    MenuItem markAsReadItem = topAppBar.getMenu().findItem(R.id.mark_as_read);
    // The listener is attached before configToolbar hands the toolbar over. Returning true marks
    // the click as handled.
    markAsReadItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(NavV3NotificationsFragment.this.requireActivity());
        dialog.setMessage(R.string.mark_all_as_read_confirmation);
        dialog.setPositiveButton(R.string.mark_all_as_read, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // Only the positive button does any work. Cancel has a null listener, so it just
            // closes the dialog.
            SyncerManager.get(NavV3NotificationsFragment.this.requireActivity()).getUser().markAllSignalsAsRead();
          }
        });
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
        return true;
      }
    });
    configToolbar(topAppBar);

    FragmentTransaction transaction =
        requireActivity().getSupportFragmentManager().beginTransaction();

    SignalsFragment fragment = new SignalsFragment();
    transaction.replace(R.id.notifications, fragment);

    transaction.commit();

    return view;
  }

}
