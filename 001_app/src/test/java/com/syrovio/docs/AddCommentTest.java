/*
 * Seeds a titled document and one section before the test, then signs in and opens the document.
 * Because no page script runs, the test itself injects the bridge message that opens the section's
 * comments. It waits for AnnotationFragment to be found by tag and for its view to show, then
 * records the list's row count. It types and sends a comment and waits for exactly one new row
 * holding that text. Finally it decodes the single SEND_MESSAGE request that ShadowApplicationJni
 * captured and checks its text, thread id and root id.
 */
package com.syrovio.docs;

import static com.syrovio.docs.chat.SendMessageTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.editor3.WebViewJsInterface;
import app.input.AnnotationFragment;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.TextRun;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.proto.bridge;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Opens a document's comments on a section and adds a comment: the comment panel
 * (AnnotationFragment) opens on the document screen, and the comment typed into its input reaches
 * the syncer bridge as a SEND_MESSAGE of the document's thread rooted at the section, then shows in
 * the panel's list with its text, above the input (both with a height).
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class AddCommentTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  /**
   * The section id is the id in the injected bridge message, and it is also the root id the sent
   * comment must carry.
   */
  private static final String sectionId = ApiServer.id('P');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
    // Gives the section the document as its parent and the document's thread as its thread; the
    // final assertions expect these same two ids in the request.
    server.hold(ada, ChangeLog.Section.newBuilder()
        .setId(sectionId).setParentId(documentId).setThreadId(threadId).build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void commentReachesTheSyncerAndShows() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, documentId);

    // The page runs no script here: the test sends what the editor page sends through its
    // bridge when the user opens a section's comments (ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION).
    WebViewJsInterface page = Host.page(screen);
    // The callback takes a string, so the serialized FromJs bytes are passed Base64-encoded.
    page.bridgeCallbackBinary(Base64.encodeToString(bridge.FromJs.newBuilder()
        .setOp(bridge.FromJs.Op.ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION)
        .setAnnotationOpenUpdateTabContinuation(
            bridge.FromJs.AnnotationOpenUpdateTabContinuation.newBuilder()
                .setOpen(true).setId(sectionId).setFocusInput(true))
        .build().toByteArray(), Base64.DEFAULT));
    // The fragment is added asynchronously, so the test polls until the manager finds it by tag
    // before reading its view.
    host.waitFor(server, () -> screen.getSupportFragmentManager()
        .findFragmentByTag(AnnotationFragment.TAG) != null);
    View comments = screen.getSupportFragmentManager()
        .findFragmentByTag(AnnotationFragment.TAG).getView();
    // A fragment can exist before its view is on screen, so the test waits again for the view to
    // be shown.
    host.waitFor(server, comments::isShown);
    RecyclerView list = comments.findViewById(R.id.recyclerView);
    View input = comments.findViewById(R.id.message_input_content_container);
    // Checked after isShown, because a view can be shown yet laid out with zero height.
    assertTrue("the list and the input have a height", list.getHeight() > 0 && input.getHeight() > 0);
    // Taken before sending, so the wait below requires exactly one new row whatever the panel
    // started with; for example, 0 rows must become 1.
    int rows = list.getAdapter().getItemCount();

    ((EditText) comments.findViewById(R.id.message_input_field)).setText("Needs a date");
    comments.findViewById(R.id.message_input_send).performClick();
    // Both conditions are polled together, so the wait ends only once the count has grown and a
    // row with the text exists.
    host.waitFor(server, () -> list.getAdapter().getItemCount() == rows + 1
        && rowText(list, "Needs a date") != null);
    TextView text = rowText(list, "Needs a date");
    assertTrue("the comment shows with its text", text.isShown() && text.getHeight() > 0);
    assertTrue("the input still shows below", input.isShown() && input.getHeight() > 0);

    // Each captured request for the operation number is kept as raw bytes, so exactly one entry
    // means the comment was sent once.
    List<byte[]> requests =
        ShadowApplicationJni.handlerRequests(RpcOperations.Operation.SEND_MESSAGE.getNumber());
    assertEquals(1, requests.size());
    TextRun request = (TextRun) TextRun.getDefaultInstance().getParserForType()
        .parseFrom(requests.get(0));
    assertEquals("Needs a date", request.getText());
    assertEquals(threadId, request.getProps().getThreadId());
    // The root id is a ByteString, so it is decoded as UTF-8 before being compared with the
    // section id.
    assertEquals(sectionId, request.getProps().getRootId().toStringUtf8());
  }
}
