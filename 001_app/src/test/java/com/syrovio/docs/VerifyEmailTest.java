package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.model.MultiAccount;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sign-in that the server answers with VERIFY_EMAIL and no session: the app stays signed out and
 * asks the user to verify, and its "Resend" sends the verification again for that address.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class VerifyEmailTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    server.signUp("cy@pending.example", "Cy", "secret");
    server.requireVerification("pending.example");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void verifyEmailAnswerAsksToVerifyAndResends() {
    Activity onboarding = host.launch(Host.launcherIntent());
    ((ViewGroup) onboarding.findViewById(R.id.buttonContainer)).getChildAt(0).performClick();
    Activity login = host.settle();
    submit(login, R.id.email_layout, "cy@pending.example");
    TextInputLayout password = login.findViewById(R.id.password_layout);
    host.waitFor(server, password::isShown);
    submit(login, R.id.password_layout, "secret");
    host.waitFor(server, () -> shown() != null);

    Dialog verify = shown();
    assertEquals("Continue by following the link we just sent to \ncy@pending.example.", message(verify));
    assertFalse(MultiAccount.instance().loggedIn());

    ((AlertDialog) verify).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    host.waitFor(server, () -> shown() != null && shown() != verify);
    assertTrue(server.calls().contains("/2/resend-verification"));
    assertTrue(message(shown()), message(shown()).startsWith(
        "We resent a verification email to cy@pending.example."));
    assertFalse(MultiAccount.instance().loggedIn());
    assertEquals(LoginActivity.class, host.settle().getClass());

    // OK on "Email Sent" asks to verify again, once.
    ((AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    host.settle();
    long prompts = ShadowDialog.getShownDialogs().stream()
        .filter(d -> d.isShowing() && d.findViewById(android.R.id.message) != null
            && message(d).startsWith("Continue by following")).count();
    assertEquals(1, prompts);
  }

  private static Dialog shown() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  private static String message(Dialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  private void submit(Activity activity, int layoutId, String text) {
    ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    activity.findViewById(R.id.sign_in_button).performClick();
    host.settle();
  }
}
