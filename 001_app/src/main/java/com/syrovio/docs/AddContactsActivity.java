/*
 * Imports contacts from three sources and invites contacts by email. The local path asks for
 * READ_CONTACTS, loads the address book, scores each contact into a PageList and sends it. Google
 * and Outlook open a web dialog first; its success callback carries the service back and starts a
 * service import. Every request shows a loading dialog that the response callback dismisses.
 * Returned updates are applied to the context's syncer, and the rows are reordered by
 * prepareResults. The result then opens the contact-suggestion or invite-suggestion screen, or a
 * "no contacts" alert. The email field sends a one-address invite when the send action fires.
 */
package com.syrovio.docs;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Iterables;
import com.syrovio.model.LocalContacts;
import com.syrovio.model.LocalContacts.Contact;
import com.syrovio.model.SortOrders;
import com.syrovio.model.ModelStore;
import app.fetch.Callback;
import app.fetch.ServerConfig;
import app.ui.util.DialogUtils;
import app.fetch.Logger2;
import app.proto.MessageTypes.CacheState;
import app.proto.ContactSource;
import app.proto.SettingsProto.Bundle2;
import app.proto.SettingsProto.Bundle3;
import app.proto.SettingsProto.Config3;
import app.proto.SettingsProto.Envelope5;
import app.proto.SettingsProto.PageList;
import app.proto.TransferCommand;
import app.config.IdResources;
import app.config.ColorResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.ui3.PermissionUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Activity that allows users to import contacts from local address book,
 * Google, and Outlook, and invite contacts on the platform via email
 * addresses.
 */
public class AddContactsActivity extends BaseActivity
    implements View.OnClickListener, TextView.OnEditorActionListener, WebDialogFragment.WebDialogCallback {
  private static final String TAG3 = Logger2.tag(AddContactsActivity.class);

  /**
   * Converts address-book contacts into request items: emails go in as tags and phones as pages.
   * Each item gets a relevance ratio and a visible flag.
   */
  private PageList.Builder buildRequest(List<Contact> contacts) {
    PageList.Builder request = PageList.newBuilder();
    for (Contact contact : contacts) {
      CacheState.Builder contactInfo = CacheState.newBuilder();
      // Skipping contacts with no email and no phone guarantees at least one of them below, so the
      // per-extra term is never negative.
      if (contact.emails.size() == 0 && contact.phones.size() == 0) {
        continue;
      }
      contactInfo.setName(contact.name);
      for (String email : contact.emails) {
        contactInfo.addTag(email);
      }
      for (String phone : contact.phones) {
        contactInfo.addPage(phone);
      }
      // Worked example: a named contact with two emails, one phone, a photo, not starred and
      // contacted 7 times scores 10 + 4 + 5 + 0 + 3 = 22.
      double score = 0.0;
      if (contact.name.length() > 0) {
        score += 10.0;
      }

      // Each email or phone beyond the first adds 2.
      score += 2 * (contact.emails.size() + contact.phones.size() - 1);

      if (contact.photoUri != null && contact.photoUri.length() > 0) {
        score += 5.0;
      }
      if (contact.starred) {
        score +=  10.0;
      }

      // Cap the contribution at 5.
      score += Math.min(contact.timesContacted / 2, 5);
      // Only starred or previously contacted entries are marked visible, independent of the score.
      contactInfo.setVisible(contact.starred || contact.timesContacted > 0);
      contactInfo.setRatio(score);
      request.addItems(contactInfo);
    }

    return request;
  }

  /**
   * The service is the one carried back from the web dialog, so the import runs after the user
   * completes the web step.
   */
  private void importFromService(final ContactSource service) {
    final Dialog dialog = showLoadingDialog(this);
    final Config3.Builder builder =
        Config3.newBuilder().setProvider(service);
    getAppState().importServiceAddressBook(builder, importCallback(service, dialog));
  }

  /**
   * Returns false when the dialog is no longer showing; callers treat that as a reason to drop the
   * result and show nothing.
   */
  public static boolean dismissDialog(final Dialog dialog) {
    if (!dialog.isShowing()) {
      return false;
    }
    DialogUtils.dismissSafely(dialog);
    return true;
  }

  /**
   * Decides whether to show the invite/contact suggestion screen the results
   * and shows it.  If neither invite nor contact suggestions are returned,
   * shows a pop-up indicating none.
   */
  private void showImportResult(
      final Bundle2 rawResult, final ContactSource service) {
    // prepareResults only reorders the rows; entries pass through unchanged, so contact
    // suggestions take priority over invites.
    final Bundle2 result = prepareResults(rawResult, service);
    String result_string;
    if (result.getEntriesCount() > 0) {
      startActivity(IntentFactory.contactSuggestionsIntent(result, service, this));
    } else if (result.getRowsCount() > 0) {
      startActivity(IntentFactory.inviteSuggestionsIntent(result, service, this));
    } else {
      // Reached only when there are neither entries nor rows; the message names the source that
      // came back empty.
      switch (service) {
        case LOCAL_CONTACTS:
          result_string =
              LocalizedStrings.localize("Could not find any contacts in your address book.");
          break;
        case GOOGLE:
          result_string =
              LocalizedStrings.localize("Could not find any contacts in your Gmail address book.");
          break;
        case OUTLOOK:
          result_string =
              LocalizedStrings.localize("Could not find any contacts in your Outlook.com address book.");
          break;
        default:
          result_string = LocalizedStrings.localize("No contacts.");
          break;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(LocalizedStrings.localize("No Contacts"));
      builder.setMessage(result_string);
      builder.setPositiveButton(LocalizedStrings.localize("OK"), null);
      builder.show();
    }
  }

  private void importLocalContacts() {
    // Without permission the request is made with code 0, and onRequestPermissionsResult calls
    // this method again once the permission is granted.
    if (PermissionUtils.checkPermission(this, android.Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED) {
      PermissionUtils.requestPermissionsOrThrow(this, new String[]{android.Manifest.permission.READ_CONTACTS}, 0);
      return;
    }

    final Dialog dialog = showLoadingDialog(this);
    // Contacts load asynchronously; the loading dialog is shown first so the callback can hand it
    // to importCallback.
    ModelStore.getSyncerForContext(this).getNotificationHandler().loadContacts(
        new LocalContacts.LoadCallback() {
          @Override
          public void onLoaded(List contacts) {
            PageList.Builder request = buildRequest(contacts);
            getAppState().importLocalAddressBook(request, importCallback(ContactSource.LOCAL_CONTACTS, dialog));
          }
        });
  }

  private void openWebImport(ContactSource service) {
    final Bundle extra = new Bundle();
    // The service rides along in the extras bundle and comes back as onSuccess's parameters, which
    // is how the follow-up import knows its source.
    extra.putSerializable("service", service);

    // The same string is given both as the URL that ends the dialog and as the server's
    // continue_url. The service is sent as its enum number.
    WebDialogFragment.newInstance(
        ServerConfig.getCurrent().webUrl + "/-/mobile-address-book-service-import",
        "quip-web-dialog://done",
        ImmutableMap.of(
          "service", String.valueOf(service.getNumber()),
          "continue_url", "quip-web-dialog://done"),
        extra,
        this)
    .showDialog(this);
  }

  /**
   * Returns whether the contact matches a local contact that is starred or
   * has been contacted.
   */
  private boolean hasImportableMatch(CacheState contactInfo) {
    // Looks up the most recent local contact matching the returned entry; a null means no local
    // match.
    Contact contact = SortOrders.latestItem(
        contactInfo, ModelStore.getSyncerForContext(this));
    return contact != null && (contact.starred || contact.timesContacted > 0);
  }

  /**
   * Returns a callback that dismisses the dialog and shows the invite/contact
   * suggestions screen for the given service's reply.
   */
  private Callback importCallback(final ContactSource service, final Dialog dialog) {
    return new Callback() {
      @Override
      public void onFailure(Exception e) {
        // If the dialog is already gone, the failure is dropped without an error dialog.
        if (!dismissDialog(dialog)) {
          return;
        }
        DialogUtils.showNetworkError(AddContactsActivity.this, e);
      }

      public void onResponse(Bundle2 response) {
        if (!dismissDialog(dialog)) {
          return;
        }
        // Extras carry update bytes that are applied as a PARTIAL update before errors are
        // checked, so they are applied even when errors are reported.
        if (response.hasExtras()) {
          ModelStore.getSyncerForContext(AddContactsActivity.this).applyUpdateWithoutId(
              response.getExtras().getUpdateBytes().toByteArray(),
              TransferCommand.PARTIAL,
              null);
        }

        if (!response.getMetadata().getErrorsList().isEmpty()) {
          DialogUtils.showError(AddContactsActivity.this, response.getMetadata());
        } else {
          showImportResult(response, service);
        }
      }

      @Override
      public void onSuccess(Object o) {
        // The generic success result is cast to Bundle2; onResponse then does all the handling.
        onResponse((Bundle2) o);
      }
    };
  }

  /**
   * Returns the list of contacts to choose from.
   *
   * @param service The provenance of the contacts.
   * @param contacts The raw contacts returned by the import request.
   * @return A list of contacts to choose from.
   */
  @SuppressWarnings("unchecked")
  private Iterable selectContacts(ContactSource service, List contacts) {
    if (service != ContactSource.LOCAL_CONTACTS) {
      // Contacts from other services are returned unchanged.
      return contacts;
    }

    // Sorting by the reverse of orderByLatest puts the most recent contacts first, which the
    // leading-match loop below relies on.
    contacts = sortContacts(contacts,
        Collections.reverseOrder(SortOrders.orderByLatest(ModelStore.getSyncerForContext(this))));

    // Take up to 30 leading contacts that match a starred or contacted local contact.
    List<CacheState> merged = Lists.newArrayList();
    int usedFromStart = 0;
    // The loop stops at the first non-matching contact, even if later ones match. For example,
    // with 50 contacts whose first 12 match, merged gets 12 and rest gets 38.
    while (merged.size() < 30 &&
        usedFromStart < contacts.size() &&
        hasImportableMatch((CacheState) contacts.get(usedFromStart))) {
      merged.add((CacheState) contacts.get(usedFromStart));
      usedFromStart++;
    }
    // The remaining contacts follow; both groups are sorted by ITEM_ORDER.
    List<CacheState> rest;
    if (usedFromStart < contacts.size()) {
      // subList is a view of the sorted list, but sortContacts copies it before sorting, so the
      // backing list is not reordered.
      rest = contacts.subList(usedFromStart, contacts.size());
    } else {
      rest = Collections.emptyList();
    }

    // Each group is re-sorted on its own, so the matched contacts stay ahead of the rest whatever
    // ITEM_ORDER says.
    return Iterables.concat(
        sortContacts(merged, SortOrders.ITEM_ORDER),
        sortContacts(rest, SortOrders.ITEM_ORDER));
  }

  /**
   * Creates a new response with the contacts of the input response, selected
   * to have the most relevant contacts.
   *
   * @param orig The input response.
   * @return A response that is derived from the input but with potentially
   *     fewer number of contacts.
   */
  @SuppressWarnings("unchecked")
  private Bundle2 prepareResults(Bundle2 orig, ContactSource service) {
    // The copy keeps every field of the original except rows, which are cleared and refilled with
    // the selected order.
    final Bundle2.Builder bundle = Bundle2.newBuilder(orig);
    bundle.clearRows();
    bundle.addAllRows(selectContacts(service, orig.getRowsList()));
    return bundle.build();
  }

  /**
   * Returns a new list with the given contacts sorted by the comparator.
   */
  private List sortContacts(Iterable orig, Comparator comparator) {
    // Sorting a new list leaves the caller's iterable untouched; the raw types mean the comparator
    // is unchecked.
    ArrayList list = Lists.newArrayList(orig);
    Collections.sort(list, comparator);
    return list;
  }

  /**
   * Shows a progress dialog with "Loading..." message.
   * Returns the created dialog.
   */
  public static Dialog showLoadingDialog(Activity activity) {
    ProgressDialog dialog = new ProgressDialog(activity);
    dialog.setMessage(LocalizedStrings.localize("Loading..."));
    dialog.setIndeterminate(true);
    // Outside touches do not dismiss the dialog, so it normally stays until a callback dismisses
    // it through dismissDialog.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    return dialog;
  }

  @Override
  public void onError(Exception e) {
    // Called by the web dialog; errors there go to the same network-error dialog as failed
    // imports.
    DialogUtils.showNetworkError(this, e);
  }

  @Override
  public void onSuccess(Uri result, Bundle parameters) {
    final ContactSource service =
        (ContactSource) parameters.getSerializable("service");
    importFromService(service);
  }

  @Override
  public void onClick(View view) {
    int vId = view.getId();
    // Local import runs directly; Google and Outlook first go through the web dialog.
    if (vId == ResourceIds.importLocalButton) {
      importLocalContacts();
    } else if (vId == ResourceIds.importGoogleButton) {
      openWebImport(ContactSource.GOOGLE);
    } else if (vId == ResourceIds.importOutlookButton) {
      openWebImport(ContactSource.OUTLOOK);
    } else {
      // Any other clicked view is only logged.
      Logger2.e(TAG3, new IllegalStateException());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (isFinishing()) {
      return;
    }

    setContentView(IdResources.addContactsLayout);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    TextView toInput = (TextView) findViewById(ResourceIds.emailInput);
    // The email field sends invites through onEditorAction.
    toInput.setOnEditorActionListener(this);

    showLegalText();
  }

  private void showLegalText() {
    TextView legalText = (TextView) findViewById(ResourceIds.legalText);
    legalText.setText(Html.fromHtml(LocalizedStrings.localize("<a href=\"https://syrovio.com/about/android_eula\">End User License Agreement</a> and <a href=\"https://syrovio.com/about/privacy\">Privacy Policy</a>")));
    legalText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The Skip item exists only when the launching intent sets add_contacts_skip_button;
    // onOptionsItemSelected finishes the activity for it.
    if (getIntent().getExtras().getBoolean("add_contacts_skip_button")) {
      getMenuInflater().inflate(ColorResources.menuAddContacts, menu);
      menu.findItem(ResourceIds.skipItem).setTitle(LocalizedStrings.localize("Skip"));
    }
    return true;
  }

  @Override
  public boolean onEditorAction(final TextView view, int actionId, KeyEvent event) {
    // The field accepts the IME send action, or IME_NULL carrying a key-down event such as a
    // hardware Enter; anything else is passed on.
    if (actionId != EditorInfo.IME_ACTION_SEND &&
        (actionId != EditorInfo.IME_NULL || event == null ||
            event.getAction() != KeyEvent.ACTION_DOWN)) {
      return false;
    }

    final String email = view.getText().toString();
    // Empty input just clears focus; it is still consumed, so nothing else handles the key.
    if (email.isEmpty()) {
      view.clearFocus();
      return true;
    }
    if (!StringUtils.isEmail(email)) {
      Toast.makeText(this, StringResources.invalidEmail, Toast.LENGTH_LONG).show();
      return true;
    }

    // The address goes in as a tag, the same field that buildRequest fills with emails.
    final Bundle3.Builder request = Bundle3.newBuilder().addItem(
        CacheState.newBuilder().addTag(email));
    final Dialog dialog = showLoadingDialog(this);
    getAppState().invite(request, new Callback() {
      @Override
      public void onFailure(Exception e) {
        if (!dismissDialog(dialog)) {
          return;
        }
        DialogUtils.showNetworkError(AddContactsActivity.this, e);
      }

      public void onResponse(Envelope5 response) {
        if (!dismissDialog(dialog)) {
          return;
        }
        // The field is cleared only after a response arrives and the dialog was still showing;
        // failures keep the typed address.
        view.setText("");
        if (response.hasBody()) {
          // Update bytes in the body are applied as a PARTIAL update before the header's errors
          // are checked.
          ModelStore.getSyncerForContext(AddContactsActivity.this).applyUpdateWithoutId(
              response.getBody().getUpdateBytes().toByteArray(),
              TransferCommand.PARTIAL,
              null);
        }

        if (!response.getHeader().getErrorsList().isEmpty()) {
          DialogUtils.showError(AddContactsActivity.this, response.getHeader());
        } else {
          DialogUtils.showSimpleDialog(
              AddContactsActivity.this,
              LocalizedStrings.localize("Contact Added"),
              LocalizedStrings.format(
                  LocalizedStrings.localize("Invited %(address)s"),
                  ImmutableMap.of("address", email)));
        }
      }

      @Override
      public void onSuccess(Object o) {
        onResponse((Envelope5) o);
      }
    });

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ResourceIds.skipItem) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Request code 0 is the contacts permission request.
    if (requestCode != 0) {
      // Any other request code is only logged.
      Logger2.e(TAG3, new RuntimeException("Unexpected request code: " + requestCode));
    } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      importLocalContacts();
    }
  }
}
