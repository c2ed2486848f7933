package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import app.editor.EditorToolbar;
import app.input.ChatActivityFragment;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opens a document that the server holds for the user from the main screen: the app's document
 * intent starts the thread screen, whose WebViewFragment loads the editor page from the unpacked
 * assets into its WebView and shows the editor with the screen's toolbar.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class OpenDocumentTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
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
  public void documentOpensInTheEditor() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(com.google.protobuf.ByteString.copyFromUtf8(documentId)).isLoading());

    main.startActivity(IntentFactory.documentIntent(documentId, main));
    Activity screen = host.settle();
    assertEquals(ThreadTestingActivity.class, screen.getClass());

    WebViewFragment fragment = (WebViewFragment) ((ThreadTestingActivity) screen)
        .getSupportFragmentManager().findFragmentByTag(WebViewFragment.TAG);
    EditorToolbar editor = (EditorToolbar) fragment.getView();
    host.waitFor(server, () -> editor.getVisibility() == View.VISIBLE);
    WebView webView = Host.findWebView(editor);
    host.waitFor(server, () -> shadowOf(webView).getLastLoadedUrl() != null);
    assertTrue(shadowOf(webView).getLastLoadedUrl(),
        shadowOf(webView).getLastLoadedUrl().endsWith("/web/mobile.html"));
    // The editor toolbar view is on screen and holds the editor's WebView.
    assertTrue(editor.isShown());
    assertTrue(webView.isShown());

    // A rotation recreates the screen, which finds its WebViewFragment by tag; the editor stays.
    java.util.List<ActivityController<?>> stack = ReflectionHelpers.getField(host, "stack");
    ActivityController<?> controller = stack.get(stack.size() - 1);
    controller.recreate();
    host.settle();
    assertTrue(Host.editor((ThreadTestingActivity) controller.get()).isShown());

    // The chat fragment, given the document id alone, listens for presence under the thread id
    // that its loader found; the replaced screen's fragment listens no more.
    Object chat = ((ThreadTestingActivity) controller.get()).getSupportFragmentManager()
        .findFragmentByTag(ChatActivityFragment.TAG);
    host.waitFor(server, () -> ReflectionHelpers.getField(chat, "chat") != null);
    Map<ByteString, Set<?>> listeners =
        ReflectionHelpers.getField(ModelStore.getSyncerForContext(main), "folderListeners");
    List<String> found = new ArrayList<>();
    listeners.forEach((id, set) -> set.stream().filter(l -> l instanceof ChatActivityFragment)
        .forEach(l -> found.add((id == null ? null : id.toStringUtf8()) + (l == chat ? "" : " old"))));
    assertEquals(List.of(threadId), found);
  }
}
