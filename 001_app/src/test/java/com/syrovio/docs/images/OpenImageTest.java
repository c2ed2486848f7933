/*
 * Seeds Ada's account with a chat and one message that carries a 5 by 2 PNG attachment, indexed
 * under the thread, while the server holds no file for it. The test signs in, waits for the thread
 * to load, opens it and taps the preview twice. The first tap has no blob to fetch and must show
 * the failure dialog; the second comes after server.blob stores a generated PNG and must open
 * ImageViewerActivity. Finally it checks the requested blob path, the file_name extra and the
 * drawable's size.
 */
package com.syrovio.docs.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens a chat's image attachment: a tap on the picture in the message downloads it from the
 * server and shows it in the image viewer. While the server lacks the file, the tap says that the
 * download failed, and the picture can be tapped again.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class OpenImageTest {
  /**
   * Static, so class setup and the test share one server; the ids are static so both sides build
   * the same records and paths.
   */
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  /**
   * The same id is used as the record id and as its message key.
   */
  private static final String messageId = ApiServer.id('Q');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
    // The width 5 and height 2 set here match png(5, 2), so the drawable shown later should report
    // the same size.
    server.hold(ada, ChangeLog.DocumentView.newBuilder()
        .setId(messageId).setMessageKey(ByteString.copyFromUtf8(messageId)).setThreadId(threadId)
        .setText("The view from the office")
        .addAttachment(ChangeLog.DocumentView.DocumentItem.newBuilder()
            .setName("view.png").setFilename("view.png").setMimeType("image/png")
            .setAttachmentId("view").setKindRaw(1)
            .setImage(ChangeLog.DocumentView.DocumentItem.Image.newBuilder()
                .setBlobId("view.png").setWidth(5).setHeight(2)))
        .build());
    // Lists the message under "Message/" plus the thread id, so it appears in that chat.
    server.index(ada, "Message/" + threadId, List.of(messageId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void tappedPictureOpensInTheViewer() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    // The chat is opened only after the thread's object wrapper stops loading, so its data is
    // present.
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();

    chat.findViewById(R.id.imagePreview).performClick();
    // At this point no blob exists, so the tap ends in a dialog, not in the viewer.
    host.waitFor(server, () -> ShadowDialog.getLatestDialog() != null);
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertEquals("We could not download your attachment. Please try again later.",
        message.getText().toString());
    // The dialog is dismissed before the blob is stored and the preview is tapped again.
    ShadowDialog.getLatestDialog().dismiss();

    // The thread id and blob name stored here make up the /2/blob/ path asserted below.
    server.blob(threadId, "view.png", png(5, 2));
    chat.findViewById(R.id.imagePreview).performClick();
    host.waitFor(server, () -> host.top() instanceof ImageViewerActivity);
    Activity viewer = host.top();
    ImageViewTouch image = viewer.findViewById(R.id.IMAGE_VIEW);
    // The image is loaded after the viewer opens, so the test waits until a drawable is set.
    host.waitFor(server, () -> image.getDrawable() != null);

    assertTrue(server.calls().contains("/2/blob/" + threadId + "/view.png"));
    assertEquals("view.png", viewer.getIntent().getStringExtra("file_name"));
    Drawable shown = image.getDrawable();
    assertEquals(5, shown.getIntrinsicWidth());
    assertEquals(2, shown.getIntrinsicHeight());
  }

  /**
   * Builds an ARGB_8888 bitmap of the given size and compresses it to PNG bytes; PNG is lossless,
   * so the quality value 100 is ignored.
   */
  private static byte[] png(int width, int height) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }
}
