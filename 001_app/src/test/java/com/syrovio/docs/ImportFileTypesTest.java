package com.syrovio.docs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The import screen's file chooser (a start signed in) offers text and zip files. */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ImportFileTypesTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void chooserOffersTextAndZipFiles() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    main.startActivity(IntentFactory.importDocumentsIntent(main));
    Activity importing = host.settle();
    importing.findViewById(R.id.chooser_row).performClick();
    Intent chooser = shadowOf(importing).getNextStartedActivityForResult().intent;
    Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(getContent.getType(),
        ClipDescription.compareMimeTypes("text/plain", getContent.getType()));
    assertTrue(Arrays.asList(getContent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        .contains("application/zip"));
  }
}
