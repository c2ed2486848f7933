package app.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.syrovio.docs.OnboardingActivity;
import com.syrovio.model.ApiRequests;
import com.syrovio.model.ModelStore;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.proto.api;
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
 * Which failed server calls sign the user out (ApiRequests.handleHttpError, the syncer's error
 * path): only an error whose body names a token status other than VALID_TOKEN; an error with no
 * body (a server error) or one whose body says the token is valid leaves the user signed in and
 * goes on to the caller.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SignOutReasonsTest {
  private static final ApiServer server = new ApiServer();
  private static ApiServer.Account account;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    account = server.signUp("ada@example.com", "Ada", "secret");
    HostApp.account = server.signedIn(account);
    ShadowDatabaseJni.keep(account.userId, server.changeSet(account));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void onlyAnInvalidTokenSignsOut() {
    host.launch(Host.launcherIntent());
    ByteString user = ByteString.copyFromUtf8(account.userId);
    ApiRequests requests = ModelStore.getSyncerForAccount(user).getObjectLoader();

    assertFalse(requests.handleHttpError(new HttpRequest.HttpStatusException(500, null), "sync", user));
    assertFalse(requests.handleHttpError(
        new HttpRequest.HttpStatusException(403, reason(api.SignOutReason.Code.VALID_TOKEN)), "sync", user));
    host.settle();
    assertTrue(MultiAccount.instance().loggedIn());

    assertTrue(requests.handleHttpError(
        new HttpRequest.HttpStatusException(401, reason(api.SignOutReason.Code.INVALID_TOKEN)), "sync", user));
    assertEquals(OnboardingActivity.class, host.settle().getClass());
    assertFalse(MultiAccount.instance().loggedIn());
  }

  private static byte[] reason(api.SignOutReason.Code code) {
    return api.SignOutReason.newBuilder().setCode(code).build().toByteArray();
  }
}
