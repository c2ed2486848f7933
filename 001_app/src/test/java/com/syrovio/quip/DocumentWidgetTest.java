package com.syrovio.quip;

import static com.syrovio.quip.InboxWidgetTest.adapterIntent;
import static com.syrovio.quip.InboxWidgetTest.place;
import static com.syrovio.quip.InboxWidgetTest.refresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import app.config.ResourceIds;
import app.proto.BlockType;
import app.proto.ChangeLog;
import app.proto.ComponentClass;
import app.proto.StyleType;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Prefs;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Signed in, a document widget that an earlier configuration left set up (its document and size
 * in Prefs) gets the widget host's update; the DocumentItemService's factory lists the rendered
 * slices of the document that the store holds, a checkbox on its checklist item's row, which shows
 * the item's text (drawn for real: native graphics).
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentWidgetTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private static final String list = ApiServer.id('F');
  private static final String item = ApiServer.id('F');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans").setDocumentId(documentId));
    // The document's one section: a checklist holding one item, "Buy milk".
    server.hold(ada, section(list).setType(BlockType.LIST_TYPE)
        .setStyle(StyleType.LIST_CHECKLIST_STYLE).build());
    server.hold(ada, section(item).setType(BlockType.TEXT_TYPE)
        .setContent(ChangeLog.Section.Content.newBuilder().setTextPair(
            ChangeLog.Section.Content.TextPair.newBuilder().setFirst("Buy milk")))
        .addRefs(ByteString.copyFromUtf8(list)).build());
    server.index(ada, "Section/" + documentId, Arrays.asList(list));
    server.index(ada, "Section/child/" + list, Arrays.asList(item));
  }

  private static ChangeLog.Section.Builder section(String id) {
    return ChangeLog.Section.newBuilder().setId(id).setKey(ByteString.copyFromUtf8(id))
        .setSectionClass(ComponentClass.SECTION_CLASS);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void widgetListsTheDocument() throws Exception {
    host.signIn(server, "ada@example.com", "secret");
    Application app = RuntimeEnvironment.getApplication();
    int widgetId = 8;
    // What the widget's configuration screen (not in the tree) stored for the widget.
    Prefs.setDocumentWidgetDocId(widgetId, documentId);
    Prefs.setDocumentWidgetDimens(widgetId, new Rect(320, 120, 400, 160));
    Intent items = adapterIntent(place(host, DocumentWidgetProvider.class, widgetId));
    assertEquals(DocumentItemService.class.getName(), items.getComponent().getClassName());
    RemoteViewsService service =
        Robolectric.buildService(DocumentItemService.class, items).create().get();
    RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(items);
    factory.onCreate();
    host.waitFor(server, () -> refresh(host, server, factory) > 0);
    // Each row shows a slice of the rendered document; the checklist item's row, and only it,
    // shows a checkbox, and its slice shows the item's text (dark ink beside the green box).
    int checkboxes = 0;
    for (int i = 0; i < factory.getCount(); i++) {
      View row = factory.getViewAt(i).apply(app, null);
      ImageView slice = row.findViewById(ResourceIds.itemContent);
      assertNotNull(((BitmapDrawable) slice.getDrawable()).getBitmap());
      if (row.findViewById(ResourceIds.checkbox).getVisibility() == View.VISIBLE) {
        checkboxes++;
        assertTrue("the item's row shows its text",
            inked(((BitmapDrawable) slice.getDrawable()).getBitmap()));
      }
    }
    assertEquals(1, checkboxes);
  }

  /** Whether text is drawn on the bitmap: a pixel in dark ink, as the renderer draws text. */
  private static boolean inked(Bitmap bitmap) {
    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        int pixel = bitmap.getPixel(x, y);
        if (Color.alpha(pixel) == 255 && Math.max(Color.red(pixel),
            Math.max(Color.green(pixel), Color.blue(pixel))) < 0x60) {
          return true;
        }
      }
    }
    return false;
  }
}
