package com.syrovio.docs.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * An address of a domain that signs in with Google: the server answers its email step with
 * VERIFY_GOOGLE, the screen's prompt names the address, and the prompt's button starts the Google
 * Sign-In API's activity (the device holds Play services).
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class GoogleSignInTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    server.requireGoogle("gmail.example");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void googleAnswerShowsPromptAndStartsGoogleSignIn() {
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    Activity onboarding = host.launch(Host.launcherIntent());
    ((ViewGroup) onboarding.findViewById(R.id.buttonContainer)).getChildAt(0).performClick();
    Activity login = host.settle();
    ((TextInputLayout) login.findViewById(R.id.email_layout)).getEditText().setText("gus@gmail.example");
    login.findViewById(R.id.sign_in_button).performClick();
    host.waitFor(server, () -> ShadowDialog.getLatestDialog() != null);

    Dialog prompt = ShadowDialog.getLatestDialog();
    assertEquals("gus@gmail.example signs in with Google.",
        ((TextView) prompt.findViewById(R.id.googleSignInMessage)).getText().toString());
    prompt.findViewById(R.id.googleSignInButton).performClick();
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(102, signIn.requestCode);
    assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
  }
}
