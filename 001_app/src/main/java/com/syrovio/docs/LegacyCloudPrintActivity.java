/*
 * Shows a Cloud Print dialog page in a JavaScript-enabled WebView and feeds it the document named
 * by the launching intent. onCreate stores the intent's MIME type, "title" extra and data URI,
 * installs the page client and the bridge as AndroidPrintDialog, then loads the page. Once that
 * page finishes, injected script pulls the document from the bridge and forwards posted messages
 * back to it, so a close message finishes the activity.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.fetch.Logger2;
import app.config.IdResources;
import app.config.ResourceIds;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;

public class LegacyCloudPrintActivity extends FragmentActivity {
  private static final String TAG = Logger2.tag(LegacyCloudPrintActivity.class);

  // Supplies the document and its metadata to the Cloud Print dialog page.
  final class PrintDialogBridge {
    /**
     * Reads the whole document into memory and returns it base64-encoded. A read failure gives the
     * page an empty string, and the stream is closed quietly even when opening failed and it is
     * still null.
     */
    @JavascriptInterface
    public String getContent() {
      InputStream inputStream = null;
      try {
        inputStream = getContentResolver().openInputStream(documentUri);
        byte[] content = ByteStreams.toByteArray(inputStream);
        return Base64.encodeToString(content, Base64.DEFAULT);
      } catch (IOException ex) {
        Logger2.d(TAG, "Failed to print PDF document");
        return "";
      } finally {
        Closeables.closeQuietly(inputStream);
      }
    }

    @JavascriptInterface
    public String getEncoding() {
      return "base64";
    }

    @JavascriptInterface
    public String getTitle() {
      return title;
    }

    @JavascriptInterface
    public String getType() {
      return mimeType;
    }

    /**
     * Receives each message posted to the page window, through the listener injected in
     * onPageFinished; only messages starting with the close prefix end the activity.
     */
    @JavascriptInterface
    public void onPostMessage(String message) {
      if (message.startsWith("cp-dialog-on-close")) {
        finish();
      }
    }
  }

  private static final class PrintPageClient extends WebViewClient {
    // The dialog's own site and its sign-in page load here; any other page could call the bridge.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Uri uri = Uri.parse(url);
      return !"https".equals(uri.getScheme())
          || !("www.google.com".equals(uri.getHost()) || "accounts.google.com".equals(uri.getHost()));
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
      // Exact string match: the same page with a query or fragment gets no document and no message
      // listener.
      if ("https://www.google.com/cloudprint/dialog.html".equals(pageUrl)) {
        view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument("
            + "window.AndroidPrintDialog.getType(),"
            + "window.AndroidPrintDialog.getTitle(),"
            + "window.AndroidPrintDialog.getContent(),"
            + "window.AndroidPrintDialog.getEncoding()))");
        view.loadUrl("javascript:"
            + "window.addEventListener('message',"
            + "function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)},false)");
      }
    }
  }

  /**
   * Filled in onCreate before the page loads; the bridge reads them later from JavaScript calls.
   */
  private String mimeType;
  private String title;
  private Uri documentUri;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(IdResources.legacy_cloud_print);
    Intent intent = getIntent();
    mimeType = intent.getType();
    // An absent extra leaves title null, which getTitle hands to the page as is.
    title = intent.getStringExtra("title");
    documentUri = intent.getData();
    WebView webView = (WebView) findViewById(ResourceIds.web_view);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // Client and bridge are set before the first loadUrl, so the initial load is already filtered
    // and the bridge exists when the page finishes.
    webView.setWebViewClient(new PrintPageClient());
    webView.addJavascriptInterface(new PrintDialogBridge(), "AndroidPrintDialog");
    webView.loadUrl("https://www.google.com/cloudprint/dialog.html");
  }
}
