package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syrovio.quip.R;
import host.Host;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's start: the launcher, signed out, ends on the onboarding (sign-in / sign-up) screen. */
@RunWith(HostRunner.class)
public class StartTest {
  @Test
  public void launcherShowsOnboardingWhenSignedOut() {
    Activity top = new Host().launch(Host.launcherIntent());
    assertEquals(OnboardingActivity.class, top.getClass());
    TextView signIn = (TextView) ((ViewGroup) top.findViewById(R.id.buttonContainer)).getChildAt(0);
    assertTrue(signIn.isShown());
    assertEquals(top.getString(R.string.sign_in), signIn.getText().toString());
  }
}
