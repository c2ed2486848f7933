package com.syrovio.docview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import com.syrovio.boot.Prefs;
import host.HostApp;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * An employee who turned on the local editor opens a page on another site whose certificate is
 * not valid: the page is not loaded.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class QuipWebViewClientTest {
  @Test
  public void certificateErrorOfAnotherHostIsNotIgnored() {
    Prefs.setEmployee(true);
    Prefs.setUseLocalEditor(true);
    SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
    SslCertificate certificate = new SslCertificate("www.example.com", "self", "", "");

    new QuipWebViewClient(null, null).onReceivedSslError(null, handler,
        new SslError(SslError.SSL_UNTRUSTED, certificate, "https://www.example.com/"));

    assertFalse(shadowOf(handler).wasProceedCalled());
    assertTrue(shadowOf(handler).wasCancelCalled());
  }
}
