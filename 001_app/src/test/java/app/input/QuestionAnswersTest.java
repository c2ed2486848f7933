package app.input;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.docs.chat.SendMessageTest;
import com.syrovio.model.ModelStore;
import com.syrovio.proto.bridge;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A question's comment panel (AnnotationFragment on a section whose annotation thread is a
 * question) is titled by the number of its answers: two answers read "2 Answers", the list's
 * trailing row (typing, footer or label) not counted.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class QuestionAnswersTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private static final String sectionId = ApiServer.id('P');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
    server.hold(ada, ChangeLog.Section.newBuilder()
        .setId(sectionId).setParentId(documentId).setThreadId(threadId)
        .setAnnotation(ChangeLog.Section.Annotation.newBuilder().setThread(
            ChangeLog.Section.Annotation.Thread.newBuilder().setIsQuestion(true)))
        .build());
    // Two answers on the section.
    List<String> answers = new ArrayList<>();
    for (String text : new String[] {"Monday", "Tuesday"}) {
      String id = ApiServer.id('Q');
      answers.add(id);
      server.hold(ada, ChangeLog.DocumentView.newBuilder()
          .setId(id).setMessageKey(ByteString.copyFromUtf8(id)).setThreadId(threadId)
          .setRootId(ByteString.copyFromUtf8(sectionId))
          .setAnnotation(ChangeLog.DocumentView.Annotation.newBuilder().setId(sectionId))
          .setAuthorId(ByteString.copyFromUtf8(ada.userId)).setText(text)
          .setSendConfirmed(true).setVisibleToUser(true).build());
    }
    server.index(ada, "Message/annotation/" + sectionId, answers);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void titleCountsTheAnswers() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, documentId);

    // The page runs no script here: the test sends what the editor page sends through its
    // bridge when the user opens a section's comments (ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION).
    Host.page(screen).bridgeCallbackBinary(Base64.encodeToString(bridge.FromJs.newBuilder()
        .setOp(bridge.FromJs.Op.ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION)
        .setAnnotationOpenUpdateTabContinuation(
            bridge.FromJs.AnnotationOpenUpdateTabContinuation.newBuilder()
                .setOpen(true).setId(sectionId))
        .build().toByteArray(), Base64.DEFAULT));
    host.waitFor(server, () -> screen.getSupportFragmentManager()
        .findFragmentByTag(AnnotationFragment.TAG) != null);
    View panel = screen.getSupportFragmentManager()
        .findFragmentByTag(AnnotationFragment.TAG).getView();
    RecyclerView list = panel.findViewById(R.id.recyclerView);
    host.waitFor(server, () -> panel.isShown()
        && SendMessageTest.rowText(list, "Monday") != null
        && SendMessageTest.rowText(list, "Tuesday") != null);
    // The panel titles itself when the section arrives (before its answers have loaded) and
    // again whenever the section changes.
    ModelStore.getSyncerForContext(screen).notifyObjectChanged(ByteString.copyFromUtf8(sectionId));
    host.settle();
    assertEquals("2 Answers",
        ((Toolbar) panel.findViewById(R.id.toolbar)).getTitle().toString());
  }
}
