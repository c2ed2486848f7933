package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
  }
}
