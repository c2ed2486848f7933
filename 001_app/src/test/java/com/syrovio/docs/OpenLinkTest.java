package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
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
 * so it opens at once, asking the server for a newer copy); the document screen opens on it.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class OpenLinkTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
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
