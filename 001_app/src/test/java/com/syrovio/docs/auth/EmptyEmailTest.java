package com.syrovio.docs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.docs.LoginActivity;
import com.syrovio.model.MultiAccount;
import com.syrovio.quip.R;
import host.Host;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The sign-in screen's own check refuses an empty email before anything is sent. */
@RunWith(HostRunner.class)
public class EmptyEmailTest {
  @Test
  public void emptyEmailIsRefused() {
    Host host = new Host();
    Activity onboarding = host.launch(Host.launcherIntent());
    ((ViewGroup) onboarding.findViewById(R.id.buttonContainer)).getChildAt(0).performClick();
    Activity login = host.settle();

    login.findViewById(R.id.sign_in_button).performClick();
    host.settle();

    TextInputLayout email = login.findViewById(R.id.email_layout);
    assertEquals("Enter a valid email", String.valueOf(email.getError()));
    assertFalse(MultiAccount.instance().loggedIn());
    assertEquals(LoginActivity.class, host.top().getClass());
  }
}
