package com.syrovio.docs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.docs.LoginActivity;
import com.syrovio.docs.NavV2Activity;
import com.syrovio.model.MultiAccount;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Sign-up from the onboarding screen: an address the server does not know leads to the sign-up
 * form, whose account the server creates, then the main screen.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SignUpTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void unknownEmailOpensSignUpAndCreatesTheAccount() {
    Activity onboarding = host.launch(Host.launcherIntent());
    ((ViewGroup) onboarding.findViewById(R.id.buttonContainer)).getChildAt(0).performClick();
    Activity login = host.settle();
    assertEquals(LoginActivity.class, login.getClass());

    ((TextInputLayout) login.findViewById(R.id.email_layout)).getEditText().setText("bo@example.com");
    ((TextView) login.findViewById(R.id.sign_in_button)).performClick();
    waitFor(() -> login.findViewById(R.id.name_edit_text) != null);
    ((EditText) login.findViewById(R.id.name_edit_text)).setText("Bo");
    ((EditText) login.findViewById(R.id.password_edit_text)).setText("hunter2");
    login.findViewById(R.id.sign_up_button).performClick();
    waitFor(() -> MultiAccount.instance().loggedIn());

    assertEquals(NavV2Activity.class, host.settle().getClass());
    ApiServer.Account account = server.account("bo@example.com");
    assertNotNull(account);
    assertEquals("Bo", account.name);
    assertEquals(account.userId, MultiAccount.instance().getUserId().toStringUtf8());
  }

  private void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      host.settle();
    }
    assertTrue("server calls: " + server.calls() + ", on screen: " + host.top(),
        condition.getAsBoolean());
  }
}
