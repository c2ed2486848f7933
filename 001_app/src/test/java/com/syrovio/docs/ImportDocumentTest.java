/*
 * Signs Ada in, writes a small text file into the app's files directory, starts the import screen
 * and taps its chooser row. It checks that the system chooser wraps a content request accepting
 * plain text and listing zip, then returns the file as the chooser's result. It then polls the
 * main looper until the app starts ThreadTestingActivity, checks that the server received the
 * upload call and that the import screen is finishing, and looks the new thread up in the syncer
 * to check its title.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Imports a document from a file that the user picks in the system's file chooser. */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ImportDocumentTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    server.signUp("ada@example.com", "Ada", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void pickedFileOpensAsDocument() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    File file = new File(main.getFilesDir(), "Minutes.txt");
    Files.write(file.toPath(), "Minutes of the meeting".getBytes(StandardCharsets.UTF_8));

    main.startActivity(IntentFactory.importDocumentsIntent(main));
    Activity importing = host.settle();
    assertEquals(ImportDocumentsActivity.class, importing.getClass());
    importing.findViewById(R.id.chooser_row).performClick();
    // The import screen starts the chooser for a result, and receiveResult later delivers the
    // picked file to that same request.
    Intent chooser = shadowOf(importing).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // It admits text files and lists zip files among the allowed types.
    Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(getContent.getType(),
        android.content.ClipDescription.compareMimeTypes("text/plain", getContent.getType()));
    assertTrue(java.util.Arrays.asList(getContent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        .contains("application/zip"));
    // The chooser's app hands back the picked file.
    shadowOf(importing).receiveResult(chooser, Activity.RESULT_OK,
        new Intent().setDataAndType(Uri.fromFile(file), "text/plain"));

    // The import ends by opening the new document (the document screen itself is the documents
    // part's job): the intent the app starts names the thread that the server made of the file.
    Intent opened = null;
    // The upload and the opening are asynchronous: up to 200 rounds of 25 ms, about 5 seconds,
    // each idle the main looper and take one started intent off the application's queue, and an
    // intent for any other activity is dropped.
    for (int i = 0; i < 200 && opened == null; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (started != null && started.getComponent() != null && started.getComponent()
          .getClassName().equals(ThreadTestingActivity.class.getName())) {
        opened = started;
      }
    }
    // The server's call log is the failure message, showing how far the import got before timing
    // out.
    assertTrue("server calls: " + server.calls(), opened != null);
    assertTrue(server.calls().contains("/2/upload-new-document"));
    assertTrue(importing.isFinishing());
    // The extra's key is a literal here, so it must match the key the app uses when it starts the
    // document screen.
    String threadId = opened.getStringExtra("ThreadTestingActivity.EXTRA_THREAD_ID");
    ThreadItem thread = (ThreadItem) ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId));
    assertEquals("Minutes", thread.getTitle());
  }
}
