/*
 * Serves the WebView's resource loads from the app's element and blob clients before the network.
 * shouldInterceptRequest offers each URL first to the element client, then to the blob client
 * together with the HTTP method, and falls back to the default WebView behaviour when both return
 * null. The clients receive this object and build their answers through createSuccessResponse and
 * createErrorResponse, which share createResponse to fill in status and Content-Type. Apart from
 * that, font loads are left out of the debug log, and SSL errors are given special handling when a
 * local editor is in use.
 */
package com.syrovio.docview;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.fetch.ServerConfig;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/**
 * Allows custom handling of fetching element and blob resources requested by the WebView.
 */
public class QuipWebViewClient extends WebViewClient implements QuipClient<WebResourceResponse> {
  private static final String TAG = Logging.tag(QuipWebViewClient.class);
  private final BlobResourceClient _blobResourceClient;
  private final ElementResourceClient _elementResourceClient;

  public QuipWebViewClient(
      BlobResourceClient blobResourceClient, ElementResourceClient elementResourceClient) {
    _blobResourceClient = blobResourceClient;
    _elementResourceClient = elementResourceClient;
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    // Font files ending in .woff are not logged, while every other loaded resource is.
    if (!url.endsWith(".woff")) {
      Logging.d(TAG, String.format("onLoadResource(%s)", url));
    }
    super.onLoadResource(view, url);
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Only the local editor's own server (webUrl) may pass with a certificate that fails the check.
    if (Prefs.useLocalEditor() && Prefs.isEmployee() && TextUtils.equals(
        Uri.parse(error.getUrl()).getHost(), Uri.parse(ServerConfig.getCurrent().webUrl).getHost())) {
      handler.proceed();
    } else {
      super.onReceivedSslError(view, handler, error);
    }
  }

  @Override
  public WebResourceResponse shouldInterceptRequest (WebView view, WebResourceRequest request) {
    Uri url = request.getUrl();
    Logging.d(TAG, String.format("shouldInterceptLoadRequest(%s)", url));

    // The first non-null response wins, so an element resource takes priority over a blob resource
    // for the same URL.
    WebResourceResponse response = _elementResourceClient.shouldInterceptLoadRequest(this, url);
    if (response != null) {
      return response;
    }

    String method = request.getMethod();
    response = _blobResourceClient.shouldInterceptLoadRequest(this, url, method);
    if (response != null) {
      return response;
    }

    return super.shouldInterceptRequest(view, request);
  }

  public WebResourceResponse createResponse(
      InputStream data, String mimeType, Charset charset, int statusCode, String reasonPhrase,
      Map<String, String> responseHeaders) {
    // The encoding argument takes charset.toString(), while the header uses the lowercased name,
    // so UTF-8 gives "text/html; charset=utf-8".
    String encoding = charset == null ? null : charset.toString();
    // A charset without a MIME type is rejected, since it could not go into a Content-Type header.
    if (charset != null) {
      Preconditions.checkState(!TextUtils.isEmpty(mimeType));
    }
    // A null map is treated as no headers.
    if (responseHeaders == null) {
      responseHeaders = Collections.emptyMap();
    }
    if (!TextUtils.isEmpty(mimeType)) {
      // The headers are copied before the put, because the caller's map, or the emptyMap above,
      // may be immutable.
      responseHeaders = Maps.newHashMap(responseHeaders);
      String contentTypeHeader = mimeType;
      if (charset != null) {
        contentTypeHeader += "; charset=" + charset.name().toLowerCase();
      }
      responseHeaders.put("Content-Type", contentTypeHeader);
    }
    return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders,
        data);
  }

  @Override
  public WebResourceResponse createSuccessResponse(
      InputStream data, String mimeType, Charset charset, Map<String, String> responseHeaders) {
    return createResponse(data, mimeType, charset, 200, "OK", responseHeaders);
  }

  @Override
  public WebResourceResponse createErrorResponse() {
    // The error response has no body, no MIME type and no extra headers, only status 500.
    return createResponse(null, null, null, 500, "Internal Server Error", null);
  }
}
