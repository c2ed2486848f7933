package com.syrovio.quip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import app.proto.SettingsProto;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On a device with Google Play services, signed in, the app is replaced by a newer version and
 * Android announces it (MY_PACKAGE_REPLACED, to the UpgradeReceiver the manifest declares): the
 * push registration, kept for the old version, is made again: stored for the new version and
 * sent to the server with it.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class UpgradeTest {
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
  public void upgradeRegistersForPushAgain() throws Exception {
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    Activity main = host.signIn(server, "ada@example.com", "secret");

    PackageInfo app = shadowOf(main.getPackageManager())
        .getInternalMutablePackageInfo(main.getPackageName());
    app.setLongVersionCode(app.getLongVersionCode() + 1);
    int before = server.requests("/2/register-for-notifications").size();
    main.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(main.getPackageName()));
    host.waitFor(server, () -> server.requests("/2/register-for-notifications").size() > before);

    List<byte[]> sent = server.requests("/2/register-for-notifications");
    SettingsProto.Envelope6 registration = SettingsProto.Envelope6.parseFrom(sent.get(sent.size() - 1));
    assertEquals(app.versionCode, registration.getOptions().getVersionCode());
    assertTrue(registration.getOptions().getFcmInstanceId().length() > 0);
    assertEquals(registration.getOptions().getFcmInstanceId(),
        com.syrovio.boot.Prefs.getGcmOrFcmRegistrationId());
  }
}
