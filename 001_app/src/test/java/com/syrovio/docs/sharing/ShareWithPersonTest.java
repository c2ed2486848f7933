/*
 * Runs one test in two phases against server state that startServer builds once: Ada's shareable
 * thread, Carl already a member, and Bob one of her contacts. First it picks Bob from the sharing
 * screen's suggestions and taps Done. Then it sets Carl to view only from the members screen and
 * saves. Each step waits on requests(), which parses every UPDATE_THREAD_MEMBERS request recorded
 * so far, so its count grows from 1 to 2 across the phases. The helpers find rows by exact text or
 * by ModelItem id in adapter-built views, and find a view in a tree by its class.
 */
package com.syrovio.docs.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import app.proto.Archive;
import app.proto.ChangeLog;
import app.proto.Role;
import app.proto.RpcOperations;
import app.proto.SharingProto;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import host.ShadowWorkerFilter;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Shares a document with a person from the document's sharing screen, then changes the access of
 * a person it is already shared with.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, shadows = ShadowWorkerFilter.class)
public class ShareWithPersonTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String bobContactId = ApiServer.id('F');
  private static final String carlMemberId = ApiServer.id('G');
  private static final int UPDATE_THREAD_MEMBERS =
      RpcOperations.Operation.UPDATE_THREAD_MEMBERS.getNumber();
  /**
   * Not final because startServer assigns it; the test reads each account's user id from it.
   */
  private static ApiServer.Account bob;
  private static ApiServer.Account carl;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob", "secret");
    carl = server.signUp("carl@example.com", "Carl", "secret");
    // User records let Bob's and Carl's names show in Ada's lists.
    for (ApiServer.Account person : List.of(bob, carl)) {
      server.hold(ada, ChangeLog.User.newBuilder().setId(person.userId).setName(person.name)
          .setEmail(person.email).build());
    }
    // Ada's document, which she may share; Carl is a member already.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(threadId)
        .setDocumentId(ApiServer.id('B')).setTitle("Plans")
        .addPermittedActionsRaw(SharingProto.DocumentAction.ALL.getNumber()).build());
    // Carl's joined membership, with the thread id as parent bytes; the index below lists it under
    // the thread, which gives the first "Shared with 1 person".
    server.hold(ada, ChangeLog.ThreadMember.newBuilder().setId(carlMemberId).setJoined(true)
        .setOwnerId(carl.userId).setParentId(ByteString.copyFromUtf8(threadId)).build());
    server.index(ada, "ThreadMember/" + threadId, List.of(carlMemberId));
    // Bob is one of Ada's contacts.
    server.hold(ada, ChangeLog.Contact.newBuilder().setId(bobContactId).setUserId(bob.userId)
        .build());
    // Indexed under this key, Bob is suggested before anything is typed, as the test checks right
    // after opening the search bar.
    server.index(ada, "Contact/affinity", List.of(bobContactId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void shareWithBobThenLetCarlOnlyView() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");

    // Share with Bob: the sharing screen, its search bar, Bob's row, Done.
    main.startActivity(IntentFactory.shareIntent(threadId, main));
    Activity sharing = host.settle();
    assertEquals(SharingMenuActivity.class, sharing.getClass());
    assertEquals("Shared with 1 person",
        ((android.widget.TextView) sharing.findViewById(R.id.sharedWithText)).getText().toString());
    View searchBar = find(sharing.getWindow().getDecorView(), SharingSearchBarView.class);
    searchBar.performClick();
    host.settle();
    ListView people = sharing.findViewById(R.id.members_list);
    assertTrue(shows(people, "Bob"));
    // Not yet added, his row can be picked.
    assertTrue("Bob's row is enabled", rowOf(people, bobContactId).isEnabled());
    // Picking Bob by his contact id, not by his name.
    clickRow(people, bobContactId);
    // Picked, he is no longer suggested.
    assertFalse("Bob is still suggested", shows(people, "Bob"));
    // Done is what sends the member update; before it no request is recorded.
    shadowOf(sharing).clickMenuItem(R.id.action_done);
    // requests() re-parses all recorded bytes on each poll, so the wait ends once the first
    // request appears.
    host.waitFor(server, () -> requests().size() == 1);
    Archive added = requests().get(0);
    assertEquals(threadId, added.getName());
    // Only Bob is sent; Carl, already a member, is not repeated.
    assertEquals(1, added.getExtrasCount());
    assertEquals(bob.userId, ((SharingProto.ObjectAccess) added.getExtrasList().get(0)).getText());
    // The screen must finish before the next share intent is started on top of main.
    host.waitFor(server, sharing::isFinishing);

    // Bob is a member now: he is counted and no longer offered.
    main.startActivity(IntentFactory.shareIntent(threadId, main));
    sharing = host.settle();
    // Carl plus Bob now make two.
    assertEquals("Shared with 2 people",
        ((android.widget.TextView) sharing.findViewById(R.id.sharedWithText)).getText().toString());
    searchBar = find(sharing.getWindow().getDecorView(), SharingSearchBarView.class);
    searchBar.performClick();
    host.settle();
    assertFalse(shows(sharing.findViewById(R.id.members_list), "Bob"));
    // Found by name, his row shows "Added".
    ((android.widget.EditText) sharing.findViewById(R.id.searchInput)).setText("Bob");
    ListView found = sharing.findViewById(R.id.members_list);
    host.waitFor(server, () -> shows(found, "Bob"));
    // Takes the list's first row as Bob's, since searching "Bob" leaves him there.
    View bobRow = found.getAdapter().getView(0, null, found);
    assertTrue(showsText(bobRow, "Bob") && showsText(bobRow, "Added"));
    assertFalse("Bob's added row is disabled", bobRow.isEnabled());

    // Carl may only view: the members screen (listing Bob and Carl), Carl's row, "Can view", Save.
    main.startActivity(IntentFactory.shareIntent(threadId, main));
    sharing = host.settle();
    // After this click settles, the membersList on the same activity lists Bob and Carl.
    sharing.findViewById(R.id.linkSettings).performClick();
    host.settle();
    ListView members = sharing.findViewById(R.id.membersList);
    assertTrue(shows(members, "Bob") && shows(members, "Carl"));
    clickRow(members, carlMemberId);
    host.settle();
    List<androidx.fragment.app.Fragment> shown =
        ((androidx.fragment.app.FragmentActivity) sharing).getSupportFragmentManager().getFragments();
    // One tap opens one access sheet, not two stacked ones.
    assertEquals(1, shown.stream().filter(f -> f instanceof app.sharing.AccessSheetFragment).count());
    // The last fragment is taken as the access sheet that the count above shows is the only one.
    View sheet = shown.get(shown.size() - 1).getView();
    // This option gives view-only access; the Role.VIEW asserted on the request below confirms it.
    sheet.findViewById(R.id.accessView).performClick();
    host.settle();
    shadowOf(sharing).clickMenuItem(R.id.saveAction);
    // The second recorded request, counted across both phases, is the save.
    host.waitFor(server, () -> requests().size() == 2);
    Archive changed = requests().get(1);
    assertEquals(threadId, changed.getName());
    SharingProto.ObjectAccess carlAccess = (SharingProto.ObjectAccess) changed.getExtrasList().get(0);
    assertEquals(carl.userId, carlAccess.getText());
    assertEquals(Role.VIEW, carlAccess.getAccessLevel());
    // Saved, the screen closes, Carl's membership holding the new access.
    host.waitFor(server, sharing::isFinishing);
    com.syrovio.model.DocumentSyncer syncer =
        com.syrovio.model.ModelStore.getSyncerForContext(main);
    // The stored ThreadMember's role is a string, so it is compared with the enum's name.
    assertEquals(Role.VIEW.name(), ((ChangeLog.ThreadMember) syncer
        .getObjectWrapper(ByteString.copyFromUtf8(carlMemberId)).getProto2()).getRole());
  }

  /** Whether a row of the list shows the text. */
  private static boolean shows(ListView list, String text) {
    // Builds each row with getView and no recycled view, so every adapter item is checked, not
    // only those on screen.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (showsText(list.getAdapter().getView(i, null, list), text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Walks the view tree depth-first and matches the whole text exactly; "Bob" does not match
   * "Bobby".
   */
  private static boolean showsText(View view, String text) {
    if (view instanceof android.widget.TextView
        && text.equals(((android.widget.TextView) view).getText().toString())) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (showsText(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Parses afresh on each call; bytes that fail to parse fail the test with AssertionError.
   */
  private static List<Archive> requests() {
    List<Archive> parsed = new java.util.ArrayList<>();
    for (byte[] bytes : ShadowApplicationJni.handlerRequests(UPDATE_THREAD_MEMBERS)) {
      try {
        parsed.add((Archive) Archive.PARSER.parseFrom(bytes));
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new AssertionError(e);
      }
    }
    return parsed;
  }

  /**
   * Clicks the first item whose id matches, passing its position also as the row id; with no match
   * it fails and reports how many rows there were.
   */
  private static void clickRow(ListView list, String id) {
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      if (item instanceof ModelItem && ((ModelItem) item).getItemId().toStringUtf8().equals(id)) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return;
      }
    }
    throw new AssertionError("no row for " + id + " among " + list.getAdapter().getCount());
  }

  /** The row the list shows for the item with this id. */
  private static View rowOf(ListView list, String id) {
    // Same lookup as clickRow, but returns a newly built row for the item, not the one on screen.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      if (item instanceof ModelItem && ((ModelItem) item).getItemId().toStringUtf8().equals(id)) {
        return list.getAdapter().getView(i, null, list);
      }
    }
    throw new AssertionError("no row for " + id + " among " + list.getAdapter().getCount());
  }

  /**
   * Depth-first and pre-order: returns the view itself if it matches, else the first match among
   * its descendants, or null. Package-private so InviteByAddressTest can use it.
   */
  static View find(View view, Class<?> type) {
    if (type.isInstance(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
