/*
 * Opens the Salesforce record picker over an open document with a record id but no object type. It
 * checks that showing the picker leaves the same document screen in front. The server is shared
 * and set up as in the other host tests: started once with one account and one document, then
 * closed after the class.
 */
package app.editor2;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import app.proto.ChangeLog;
import com.syrovio.docs.ThreadTestingActivity;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import sfdc.picker.RecordPickerFragment;

/**
 * The Salesforce record picker opened on a document with a record id but no object type, as its
 * newInstance allows: it is made without a preselected record, and the document stays open.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class RecordPickerTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    // The account's credentials are the ones signIn uses in the test.
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void recordIdWithoutObjectTypeOpensWithoutARecord() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, documentId);
    // Arguments are the org id, a null object type and the record id; the null type is the case
    // under test.
    RecordPickerFragment picker = RecordPickerFragment.newInstance("00Dorg", null, "001acme");
    // The tag is the one the editor uses to look up its dialog fragment.
    picker.show(screen.getSupportFragmentManager(), "EditorView/Dialog");
    // assertSame compares identity, so a recreated or different activity returned by settle fails
    // even if it shows the same document.
    assertSame("the document stays open", screen, host.settle());
  }
}
