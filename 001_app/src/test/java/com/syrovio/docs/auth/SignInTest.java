package com.syrovio.docs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.docs.LoginActivity;
import com.syrovio.docs.NavV2Activity;
import com.syrovio.docs.OnboardingActivity;
import com.syrovio.model.MultiAccount;
import com.syrovio.proto.api;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Sign-in from the onboarding screen against the server stand-in on this machine: the email step,
 * then the password, then the main screen.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SignInTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    api.AccountRequest signUp = api.AccountRequest.newBuilder()
        .setCreateAccount(api.AccountRequest.CreateAccount.newBuilder()
            .setEmail("ada@example.com").setName("Ada").setPassword("secret"))
        .build();
    new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/2/account")
        .put(RequestBody.create(signUp.toByteArray(), MediaType.get("application/x-protobuf")))
        .build()).execute().close();
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void emailThenPasswordSignsIn() {
    Activity onboarding = host.launch(Host.launcherIntent());
    assertEquals(OnboardingActivity.class, onboarding.getClass());
    ((ViewGroup) onboarding.findViewById(R.id.buttonContainer)).getChildAt(0).performClick();
    Activity login = host.settle();
    assertEquals(LoginActivity.class, login.getClass());

    submit(login, R.id.email_layout, "ada@example.com");
    TextInputLayout password = login.findViewById(R.id.password_layout);
    waitFor(() -> password.isShown());
    // The password step: the button reads as the sign-in.
    assertEquals("Sign in",
        ((TextView) login.findViewById(R.id.sign_in_button)).getText().toString());
    submit(login, R.id.password_layout, "secret");
    waitFor(() -> MultiAccount.instance().loggedIn());
    // Signed in, the launcher's route opens the main screen.
    assertEquals(NavV2Activity.class, host.settle().getClass());

    assertTrue(server.calls().contains("/2/account"));
    assertEquals(server.account("ada@example.com").userId,
        MultiAccount.instance().getUserId().toStringUtf8());
  }

  private void submit(Activity activity, int layoutId, String text) {
    ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    ((TextView) activity.findViewById(R.id.sign_in_button)).performClick();
    host.settle();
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
