package com.syrovio.core.util;

import static org.junit.Assert.assertEquals;

import com.syrovio.core.ServerConfig;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** A tapped link that the app cannot open shows the error toast (Urls.openUrl). */
@RunWith(HostRunner.class)
public class OpenUrlTest {
  private static final ServerConfig SERVER = new ServerConfig() {
    @Override public String getApiBaseUrl() {
      return "https://platform.docs.example.org";
    }

    @Override public String getCdnBaseUrl() {
      return "https://cdn.docs.example.org";
    }

    @Override public String getWebBaseUrl() {
      return "https://www.docs.example.org";
    }
  };

  @Test
  public void linkWithoutSchemeShowsTheErrorToast() {
    Urls.openUrl("www.example.org/plans", SERVER);
    assertEquals("Sorry, the link \"www.example.org/plans\" could not be opened.",
        ShadowToast.getTextOfLatestToast());
  }
}
