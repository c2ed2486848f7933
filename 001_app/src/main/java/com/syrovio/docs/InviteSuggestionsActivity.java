/*
 * Lists address-book contacts who are not yet members and lets the user invite them one at a time
 * or all at once, reusing the contact list screen of ImportContactsActivity with the INVITES
 * source. Each invite request goes through the app state, and a response that carries changes is
 * applied to the document syncer as a partial update. Single invites track their progress in the
 * adapter's row state, and Invite All sends only the rows still ACTIVE. A contact whose tag count
 * is not one first picks an address in a dialog before the single invite is sent.
 */
package com.syrovio.docs;

import app.proto.MessageTypes.CacheState;
import app.proto.SettingsProto;
import app.proto.TransferCommand;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.model.ModelStore;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.fetch.Callback;
import app.text3.LocalizedStrings;
import app.config.ResourceIds;
import app.ui.util.DialogUtils;
import com.syrovio.boot.Logging;

import java.util.List;

public class InviteSuggestionsActivity extends ImportContactsActivity {
  private static final String TAG = Logging.tag(InviteSuggestionsActivity.class);

  public InviteSuggestionsActivity() {
    super(ContactInviteAdapter.Source.INVITES);
  }

  private String getHeaderText() {
    // Example: one row gives the singular sentence, while 12 rows give the count form with 12.
    if (this.importResponse.getRowsCount() == 1) {
      return LocalizedStrings.localize("One person in your address book is not yet using Quip.");
    }
    return LocalizedStrings.format(
        LocalizedStrings.localize("%(count)s people in your address book are not yet using Quip."),
        ImmutableMap.of("count", String.valueOf(this.importResponse.getRowsCount())));
  }

  @Override
  protected String getLogName() {
    return InviteSuggestionsActivity.TAG;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns early if the base class finished the activity during its onCreate, before the header
    // or the adapter is touched.
    if (this.isFinishing()) {
      return;
    }
    this.setStatusText(this.getHeaderText());
    this.showActionButton(LocalizedStrings.localize("Invite All"));
    ((ContactInviteAdapter) this.getItemAdapter())
        .setListener(
            new ContactInviteAdapter.ClickListener() {
              // A row click passes that row's position to onContactClicked.
              public void onItemClick(int item) {
                InviteSuggestionsActivity.this.onContactClicked(item);
              }
            });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // The done item reads Skip until a single invite succeeds, when inviteContact renames it to
    // Done.
    menu.findItem(ResourceIds.done_item).setTitle(LocalizedStrings.localize("Skip"));
    return true;
  }

  @Override
  public void onClick(View view) {
    // Only the action button, labeled Invite All, is handled here; every other click keeps the
    // base behavior.
    if (view.getId() == ResourceIds.action_button) {
      this.confirmInviteAll();
    } else {
      super.onClick(view);
    }
  }

  @Override
  void onActionSelected() {
    // Finishing the screen is what a completed Invite All leads to.
    this.finish();
  }

  private void inviteAll() {
    SettingsProto.Bundle3.Builder inviteUsers =
        SettingsProto.Bundle3.newBuilder();
    // Rows already invited (INACTIVE) or still pending (LOADING) are skipped; example: with rows 0
    // and 2 ACTIVE and row 1 INACTIVE, only rows 0 and 2 are sent.
    for (int i = 0; i < this.importResponse.getRowsCount(); i++) {
      if (((ContactInviteAdapter) this.getItemAdapter()).getRowState(i)
          == ContactInviteAdapter.RowState.ACTIVE) {
        inviteUsers.addItem(this.importResponse.getRows(i));
      }
    }

    final InviteSuggestionsActivity activity = this; // to make the anonymous class access it.
    // One progress dialog covers the whole batch, and both callbacks dismiss it before doing
    // anything else.
    final Dialog progressDialog = AddContactsActivity.showLoadingDialog(this);
    this.getAppState()
        .invite(
            inviteUsers,
            new Callback() {
              public void handleResponse(SettingsProto.Envelope5 response) {
                // If dismissDialog returns false, the callback stops here without applying
                // changes or closing the screen.
                if (!AddContactsActivity.dismissDialog(progressDialog)) return;
                if (response.hasChanges()) {
                  ModelStore.getSyncerForContext(activity)
                      .applyUpdateWithoutId(
                          response.getChanges().getDelta().toByteArray(),
                          TransferCommand.PARTIAL,
                          null);
                }
                // After a successful batch the screen closes through onActionSelected.
                activity.onActionSelected();
              }

              @Override
              public void onFailure(Exception exception) {
                if (!AddContactsActivity.dismissDialog(progressDialog)) return;
                DialogUtils.showNetworkError(activity, exception);
              }

              @Override
              public void onSuccess(Object result) {
                handleResponse((SettingsProto.Envelope5) result);
              }
            });
  }

  private void confirmInviteAll() {
    // Fewer than 10 rows are sent at once, while 10 or more need confirmation first; for example,
    // 9 rows invite right away and 10 show the dialog with a count of 10.
    if (this.importResponse.getRowsCount() < 10) {
      this.inviteAll();
    } else {
      AlertDialog.Builder dialog =
          new AlertDialog.Builder(this);
      dialog.setTitle(LocalizedStrings.localize("Invite All"));
      dialog.setMessage(
          LocalizedStrings.format(
              LocalizedStrings.localize(
                  "Are you sure you want to email %(count)s people to invite"
                      + " them to Quip?"),
              ImmutableMap.of("count", String.valueOf(this.importResponse.getRowsCount()))));
      dialog.setPositiveButton(
          LocalizedStrings.localize("Invite All"),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
              InviteSuggestionsActivity.this.inviteAll();
            }
          });
      dialog.setNegativeButton(LocalizedStrings.localize("Cancel"), null);
      dialog.create().show();
    }
  }

  private void onContactClicked(int position) {
    CacheState contact = this.importResponse.getRows(position);
    // A contact with exactly one address is invited directly; any other count goes through the
    // address chooser.
    if (contact.getTagCount() == 1) {
      this.inviteContact(position, contact);
    } else {
      this.chooseEmailAndInvite(position, contact);
    }
  }

  private void chooseEmailAndInvite(final int position, final CacheState invite) {
    // A local holder class gives the anonymous listeners a mutable index, since the captured
    // locals must be effectively final.
    class Selection {
      public int index = 0;
    }
    final Selection selectedIndex = new Selection();
    AlertDialog.Builder dialog =
        new AlertDialog.Builder(this);
    dialog.setTitle(LocalizedStrings.localize("Choose an email address"));
    List<String> emails = invite.getTagList();
    dialog.setSingleChoiceItems(
        emails.toArray(new String[emails.size()]),
        selectedIndex.index,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // Each radio tap only records the index, and nothing is sent until Done is pressed.
            selectedIndex.index = which;
          }
        });
    dialog.setNegativeButton(LocalizedStrings.localize("Cancel"), null);
    dialog.setPositiveButton(
        LocalizedStrings.localize("Done"),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // The invite is rebuilt with the chosen address alone, which meets the single-address
            // check in inviteContact.
            CacheState.Builder newInvite =
                CacheState.newBuilder(invite);
            newInvite.clearTag();
            newInvite.addTag(invite.getTag(selectedIndex.index));
            InviteSuggestionsActivity.this.inviteContact(position, newInvite.build());
          }
        });
    dialog.create().show();
  }

  private void inviteContact(final int position, final CacheState invite) {
    // A single invite must carry at most one address.
    app.fetch.Preconditions.check(invite.getTagCount() < 2);
    ContactInviteAdapter adapter = (ContactInviteAdapter) this.getItemAdapter();
    // The row shows LOADING while the request is pending; success moves it to INACTIVE so Invite
    // All skips it, and failure restores ACTIVE so it can be tried again.
    adapter.setRowState(position, ContactInviteAdapter.RowState.LOADING);
    SettingsProto.Bundle3.Builder request =
        SettingsProto.Bundle3.newBuilder();
    request.addItem(invite);
    this.getAppState()
        .invite(
            request,
            new Callback() {
              public void handleResponse(SettingsProto.Envelope5 response) {
                if (response.hasChanges()) {
                  ModelStore.getSyncerForContext(InviteSuggestionsActivity.this)
                      .applyUpdateWithoutId(
                          response.getChanges().getDelta().toByteArray(),
                          TransferCommand.PARTIAL,
                          null);
                }
                adapter.setRowState(position, ContactInviteAdapter.RowState.INACTIVE);
                InviteSuggestionsActivity.this.menu.findItem(ResourceIds.done_item).setTitle(LocalizedStrings.localize("Done"));
              }

              @Override
              public void onFailure(Exception exception) {
                adapter.setRowState(position, ContactInviteAdapter.RowState.ACTIVE);
                DialogUtils.showNetworkError(InviteSuggestionsActivity.this, exception);
              }

              @Override
              public void onSuccess(Object result) {
                handleResponse((SettingsProto.Envelope5) result);
              }
            });
  }
}
