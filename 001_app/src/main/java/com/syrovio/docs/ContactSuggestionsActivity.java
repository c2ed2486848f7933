/*
 * Screen shown after an address-book import that lists people who already have accounts; tapping a
 * row toggles it between ACTIVE and INACTIVE. The action sends the ACTIVE entries to the app state
 * as new contacts and applies any returned model changes to the local syncer. It then opens the
 * invite-suggestions screen when the import response has rows to invite, and finishes this screen
 * either way. importResponse and importService come from ImportContactsActivity.
 */
package com.syrovio.docs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.config.ResourceIds;
import app.fetch.Callback;
import app.proto.SettingsProto;
import app.proto.TransferCommand;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;
import com.google.common.collect.ImmutableMap;
import com.syrovio.model.ModelStore;
import app.fetch.Logger2;

public class ContactSuggestionsActivity extends ImportContactsActivity {
    private static final String TAG = Logger2.tag(ContactSuggestionsActivity.class);

    public ContactSuggestionsActivity() {
        super(ContactInviteAdapter.Source.CONTACTS);
    }

    /**
     * Exactly one entry gets the singular sentence. Any other count is inserted into the plural
     * one, so 3 entries give the sentence with count "3".
     */
    private String buildStatusText() {
        if (this.importResponse.getEntriesCount() == 1) {
            return LocalizedStrings.localize("One person in your address book is already using Quip and will be added to your contacts.");
        }
        String localize = LocalizedStrings.localize("%(count)s people in your address book are already using Quip and will be added to your contacts.");
        String valueOf = String.valueOf(this.importResponse.getEntriesCount());
        ImmutableMap args = ImmutableMap.of("count", valueOf);
        return LocalizedStrings.format(localize, args);
    }

    /**
     * The next screen depends on getRowsCount, not on the entries that were added; with zero rows
     * the screen only finishes.
     */
    private void continueToInvites() {
        if (this.importResponse.getRowsCount() > 0) {
            startActivity(IntentFactory.inviteSuggestionsIntent(this.importResponse, this.importService, this));
        }
        finish();
    }

    @Override
    void onActionSelected() {
        SettingsProto.Request3.Builder builder = SettingsProto.Request3.newBuilder();
        final ContactInviteAdapter contactInviteAdapter = (ContactInviteAdapter) getItemAdapter();
        for (int i = 0; i < contactInviteAdapter.getCount(); i++) {
            if (contactInviteAdapter.getRowState(i) == ContactInviteAdapter.RowState.ACTIVE) {
                builder.addItems(this.importResponse.getEntries(i).getId());
            }
        }
        if (builder.getItemsCount() > 0) {
            final Dialog showLoadingDialog = AddContactsActivity.showLoadingDialog(this);
            getAppState().addContacts(builder, new Callback<SettingsProto.Envelope4>() {
                @Override
                public void onFailure(Exception exc) {
                    // When dismissDialog returns false, the callback does nothing more.
                    if (!AddContactsActivity.dismissDialog(showLoadingDialog)) {
                        return;
                    }
                    DialogUtils.showNetworkError(ContactSuggestionsActivity.this, exc);
                }

                @Override
                public void onSuccess(SettingsProto.Envelope4 response) {
                    if (!AddContactsActivity.dismissDialog(showLoadingDialog)) {
                        return;
                    }
                    if (response.hasChanges()) {
                        // The returned delta is applied as a partial update before leaving, so the
                        // added contacts reach the local model.
                        ModelStore.getSyncerForContext(ContactSuggestionsActivity.this).applyUpdateWithoutId(response.getChanges().getDelta().toByteArray(), TransferCommand.PARTIAL, null);
                    }
                    ContactSuggestionsActivity.this.continueToInvites();
                }
            });
            return;
        }
        continueToInvites();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate may already have finished the activity; in that case nothing is set up.
        if (isFinishing()) {
            return;
        }
        setStatusText(buildStatusText());
        final ContactInviteAdapter contactInviteAdapter = (ContactInviteAdapter) getItemAdapter();
        contactInviteAdapter.setListener(new ContactInviteAdapter.ClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each tap flips that one row's state; the action later reads these states.
                contactInviteAdapter.setRowState(position, contactInviteAdapter.getRowState(position) == ContactInviteAdapter.RowState.ACTIVE ? ContactInviteAdapter.RowState.INACTIVE : ContactInviteAdapter.RowState.ACTIVE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem findItem = menu.findItem(ResourceIds.actionNext);
        // The label reads "Done" when no invite screen follows and "Next" otherwise, matching the
        // test in continueToInvites.
        findItem.setTitle(LocalizedStrings.localize(this.importResponse.getRowsCount() == 0 ? "Done" : "Next"));
        return true;
    }

    @Override
    protected String getLogName() {
        return TAG;
    }
}
