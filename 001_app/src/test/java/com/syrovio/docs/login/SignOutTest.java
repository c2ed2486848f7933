package com.syrovio.docs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Prefs;
import com.syrovio.docs.LoginActivity;
import com.syrovio.docs.NavV2Activity;
import com.syrovio.docs.OnboardingActivity;
import com.syrovio.model.ModelStore;
import com.syrovio.model.MultiAccount;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Sign-out from the signed-in main screen: the app's sign-out (LoginManager.logout, the one the
 * sign-out controls call) drops the account and its syncer and goes back to the onboarding screen.
 * The main screen that the launcher opens with rollout 1068 off (NavV2Activity) has no sign-out
 * control of its own, so the test asks for the user's sign-out on it as those controls do.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SignOutTest {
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
  public void signOutReturnsToOnboardingSignedOut() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    assertEquals(NavV2Activity.class, main.getClass());
    ByteString user = MultiAccount.instance().getUserId();

    LoginActivity.logout(main);
    Activity shown = host.settle();

    assertEquals(OnboardingActivity.class, shown.getClass());
    assertFalse(MultiAccount.instance().loggedIn());
    assertNull(Prefs.getMultiAccountData());
    assertNull(ModelStore.getSyncerForAccount(user));
  }
}
