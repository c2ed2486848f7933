package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.editor3.WebViewJsInterface;
import app.proto.ChangeLog;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.proto.bridge;
import com.syrovio.proto.section;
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
import org.robolectric.util.ReflectionHelpers;

/**
 * The editor toolbar's state follows the editor page's messages (sent here through the page's
 * bridge, androidWebView.bridgeCallbackBinary, as the page would; it runs no script here): a
 * focused text section starts editing and shows its comment count, a read-only one swaps the
 * style button for the read-only one, an image section stops editing, a text section reported
 * within 300 ms of that is ignored while a later one edits again, and a menu update carries the
 * comment button's state.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ToolbarStateTest {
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
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void toolbarFollowsTheEditorsMessages() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, documentId);
    EditorToolbar editor = (EditorToolbar) Host.editor(screen);
    WebViewJsInterface page = Host.page(screen);
    View toolbar = ReflectionHelpers.getField(editor, "mentionToolbar");
    TextView count = toolbar.findViewById(R.id.annotation_count_text);
    ImageView commentIcon = toolbar.findViewById(R.id.annotation_icon);
    assertFalse(editor.isEditing());

    // A focused text section with three comments.
    send(page, focus(section.Section.Style.TEXT_PLAIN_STYLE, false, 3));
    assertTrue(editor.isEditing());
    assertEquals("3", count.getText().toString());
    assertTrue(commentIcon.isSelected());
    assertEquals(View.VISIBLE, toolbar.findViewById(R.id.styleButton).getVisibility());

    // A read-only section: the read-only button replaces the style button.
    send(page, focus(section.Section.Style.TEXT_PLAIN_STYLE, true, 0));
    assertEquals(View.VISIBLE, toolbar.findViewById(R.id.readOnlyButton).getVisibility());
    assertEquals(View.GONE, toolbar.findViewById(R.id.styleButton).getVisibility());
    assertEquals("", count.getText().toString());

    // An image section is not edited; a text section reported right after is a late update.
    send(page, focus(section.Section.Style.IMAGE_STYLE, false, 0));
    assertFalse(editor.isEditing());
    send(page, focus(section.Section.Style.TEXT_PLAIN_STYLE, false, 0));
    assertFalse(editor.isEditing());
    Thread.sleep(350);
    send(page, focus(section.Section.Style.TEXT_PLAIN_STYLE, false, 0));
    assertTrue(editor.isEditing());

    // The editing menu's update disables the comment button.
    send(page, bridge.FromJs.newBuilder().setOp(bridge.FromJs.Op.EDITING_MENU_UPDATE)
        .setEditingMenuUpdate(bridge.FromJs.EditingMenuUpdate.newBuilder().setAnnotationState(
            bridge.AnnotationState.newBuilder().setMessageCount(1).setButtonEnabled(false)))
        .build());
    assertEquals("1", count.getText().toString());
    assertEquals(0.375f, commentIcon.getAlpha(), 0.001f);
  }

  private static bridge.FromJs focus(section.Section.Style style, boolean readOnly, int comments) {
    return bridge.FromJs.newBuilder()
        .setOp(bridge.FromJs.Op.FOCUSED_SECTION_OR_STYLE_DID_CHANGE)
        .setFocusedSectionOrStyleDidChange(bridge.FromJs.FocusedSectionOrStyleDidChange.newBuilder()
            .setId(sectionId).setStyle(style).setTextAlignment(section.Section.TextAlignment.LEFT)
            .setReadOnly(readOnly)
            .setAnnotationState(bridge.AnnotationState.newBuilder()
                .setMessageCount(comments).setButtonEnabled(true)))
        .build();
  }

  /** Sends the message as the page does and lets the main looper deliver it. */
  private void send(WebViewJsInterface page, bridge.FromJs message) {
    page.bridgeCallbackBinary(Base64.encodeToString(message.toByteArray(), Base64.DEFAULT));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }
}
