package com.syrovio.core.util;

import static org.junit.Assert.assertEquals;

import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** A tapped link that the app cannot open shows the error toast (Urls.openUrl). */
@RunWith(HostRunner.class)
public class OpenUrlTest {
  @Test
  public void linkWithoutSchemeShowsTheErrorToast() {
    Urls.openUrl("www.example.org/plans", UrlsTest.SERVER);
    assertEquals("Sorry, the link \"www.example.org/plans\" could not be opened.",
        ShadowToast.getTextOfLatestToast());
  }
}
