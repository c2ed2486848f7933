package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signed in, a link to a document (its quip:// URL, as Urls.urlForId writes it, handed to the
 * system by another app) goes to the activity whose intent filter takes it, EntityActivity, which
 * opens the object through LoadingActivity (the document and the thread it names are in the store,
 * so it opens at once, asking the server for a newer copy); the document screen opens on it. A
 * link to a person opens the first-message screen of a new chat with him, titled by a room name
 * when it is given one.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class OpenLinkTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private static ApiServer.Account bob;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob Stone", "secret");
    // Ada works for a company (its room in the store); Bob is a person she knows of.
    String company = ApiServer.id('M');
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setCompanyId(company).build());
    server.hold(ada, ChangeLog.Company.newBuilder().setId(company).setCompanyName("Acme").build());
    server.hold(ada, ChangeLog.User.newBuilder().setId(bob.userId).setName(bob.name)
        .setEmail(bob.email).build());
    // The document names its thread (document_id), which LoadingActivity checks is stored too.
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans").setDocumentId(threadId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void linkOpensTheDocumentScreen() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    // The document has reached the store, as one in the account's lists has.
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(documentId)).isLoading());

    host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("quip://" + documentId))
        .addCategory(Intent.CATEGORY_BROWSABLE));
    host.waitFor(server, () -> host.top() instanceof ThreadTestingActivity);
    assertEquals(documentId,
        host.top().getIntent().getStringExtra(ThreadTestingActivity.EXTRA_DOCUMENT_ID));

    // A link to a person opens the new chat with him, CreateChatActivity, named after him.
    host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("quip://" + bob.userId))
        .addCategory(Intent.CATEGORY_BROWSABLE));
    host.waitFor(server, () -> host.top() instanceof CreateChatActivity);
    Activity newChat = host.top();
    assertEquals(bob.userId,
        newChat.getIntent().getStringExtra("ThreadTestingActivity.EXTRA_USER_ID"));
    assertEquals("Bob Stone", ((AppCompatActivity) newChat).getSupportActionBar().getTitle());
    // Its intro names him.
    assertTrue(((TextView) newChat.findViewById(R.id.introText)).getText().toString()
        .contains("Bob Stone"));
    assertTrue(newChat.findViewById(R.id.input_message).isShown());
    // Started with a room name, the same screen is titled by it.
    Activity room = host.launch(new Intent(newChat.getIntent()).putExtra("name", "Lunch"));
    assertEquals("Lunch", ((AppCompatActivity) room).getSupportActionBar().getTitle());

    // A link to a document that the server doesn't hold: the fetch's answer is an error that
    // names the id, and the loading screen shows it in its Access Error dialog.
    String unknownId = ApiServer.id('B');
    host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("quip://" + unknownId))
        .addCategory(Intent.CATEGORY_BROWSABLE));
    host.waitFor(server, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    assertTrue(host.top() instanceof LoadingActivity);
    AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Access Error", ((TextView) error.findViewById(R.id.alertTitle)).getText().toString());
    assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString()
        .contains(unknownId));
  }
}
