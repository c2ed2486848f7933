/*
 * Shows a toolbar screen whose content area holds an InboxFragment and whose toolbar has a confirm
 * action. Clicking that action opens a confirmation dialog with positive and cancel buttons. The
 * cancel button has no listener, so it only dismisses the dialog.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrovio.model.ModelStore;

public class MenuFragment extends BaseToolbarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(IdResources.menuFragmentLayout, container, false);
        // The toolbar must exist in the inflated layout, because findItem and attachToolbar are
        // called on it directly.
        MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(ResourceIds.toolbar);
        // The click listener goes on the single confirmActionItem menu item instead of on the
        // fragment's options-menu callbacks.
        toolbar.getMenu().findItem(ResourceIds.confirmActionItem).setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        (new AlertDialog.Builder(requireActivity()))
                            .setMessage(StringResources.confirmMessage)
                            .setPositiveButton(StringResources.confirmButton,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ModelStore.getSyncerForContext(requireActivity()).isEmbeddedMode();
                                        }
                                    })
                            .setNegativeButton(StringResources.cancel, null)
                            .show();
                        // Returning true marks the click as handled, so it does not pass on to
                        // other menu handlers.
                        return true;
                    }
                });
        attachToolbar(toolbar);
        // The child fragment manager ties the inbox to this fragment's lifecycle. Using replace on
        // each onCreateView swaps out any earlier inbox in fragmentContainer instead of stacking
        // another one on top.
        getChildFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, new InboxFragment()).commit();
        return view;
    }

}
