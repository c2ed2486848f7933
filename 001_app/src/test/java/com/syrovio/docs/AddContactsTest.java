/*
 * Signs up Ada and Bob on one shared server, then signs in as Ada. It registers the AddressBook
 * provider under the contacts authority and grants READ_CONTACTS. The test walks
 * AddContactsActivity, then ContactSuggestionsActivity, then InviteSuggestionsActivity, and back
 * to AddContactsActivity, polling the top activity at each step. Along the way it checks the
 * status text and the /2/add-contacts call. It also checks the contact that appears in the syncer
 * store's contact affinity list and the email named in the /2/invite request.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.TextView;
import app.proto.SettingsProto;
import com.syrovio.model.ContactEntry;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Adds contacts from the device's address book: the people there who have an account become
 * contacts, the others are offered for an invitation, which Invite All sends.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class AddContactsTest {
  private static final ApiServer server = new ApiServer();
  /**
   * Kept from setup so the test can compare the new contact's owner id with Bob's user id.
   */
  private static ApiServer.Account bob;
  private final Host host = new Host();

  /** The device's address book: Bob (who has an account here) and Dora (who has none). */
  public static class AddressBook extends ContentProvider {
    @Override
    public boolean onCreate() {
      return true;
    }

    /**
     * Answers every query with a cursor built on the caller's projection; only the Email content
     * uri gets rows. Values are placed by column position, so the seven values line up only with a
     * seven-column projection in the order the app asks for. MatrixCursor.addRow throws
     * IllegalArgumentException if the projection's length differs.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args,
        String order) {
      MatrixCursor rows = new MatrixCursor(projection);
      if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) {
        rows.addRow(new Object[] {"bob", "Bob", null, 0, 1, 3, "bob@example.com"});
        rows.addRow(new Object[] {"dora", "Dora", null, 0, 0, 0, "dora@example.com"});
      }
      // Other uris get an empty cursor rather than null.
      return rows;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // The provider is read-only: insert, delete and update all throw.
      throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      throw new UnsupportedOperationException();
    }
  }

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void addressBookPeopleBecomeContacts() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    // Registered after sign-in but before the add-contacts screen starts, together with the
    // permission grant, so the import reads this provider.
    Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

    main.startActivity(IntentFactory.addContactsIntent(main, false));
    Activity addContacts = host.settle();
    assertEquals(AddContactsActivity.class, addContacts.getClass());
    addContacts.findViewById(R.id.importLocalButton).performClick();
    // The import runs asynchronously, so the test polls until the suggestions screen is on top.
    host.waitFor(server, () -> host.top() instanceof ContactSuggestionsActivity);

    // Bob has an account: he is suggested as a contact.
    Activity suggestions = host.top();
    // The status counts one person, because Bob is the only address-book entry who signed up.
    assertEquals("One person in your address book is already using Quip and will be added to your contacts.",
        ((TextView) suggestions.findViewById(R.id.importStatus)).getText().toString());
    shadowOf(suggestions).clickMenuItem(R.id.importAction);
    // Dora has none: she is offered for an invitation next.
    host.waitFor(server, () -> host.top() instanceof InviteSuggestionsActivity);
    // Checked only after the invitation screen is on top, by which point the add-contacts call has
    // been made.
    assertTrue(server.calls().contains("/2/add-contacts"));

    ItemList contacts = ModelStore.getSyncerForContext(main).createObjectBuilder().getContactAffinity();
    // The list fills asynchronously; the test first waits for exactly one entry, then waits for
    // that entry to finish loading before it reads the owner.
    host.waitFor(server, () -> contacts.getCount() == 1);
    ContactEntry contact = (ContactEntry) contacts.get(0);
    host.waitFor(server, () -> !contact.isLoading());
    assertEquals(bob.userId, contact.getOwner().getItemId().toStringUtf8());

    // Invite All invites the people offered (Dora) and closes the invitation screen.
    Button inviteAll = host.top().findViewById(R.id.importActionButton);
    assertEquals("Invite All", inviteAll.getText().toString());
    inviteAll.performClick();
    host.waitFor(server, () -> host.top() instanceof AddContactsActivity);
    // The invite body is parsed as a Bundle3, and the first tag of its first item must be Dora's
    // email.
    assertEquals("dora@example.com", SettingsProto.Bundle3.parseFrom(
        server.requests("/2/invite").get(0)).getItem(0).getTag(0));
  }
}
