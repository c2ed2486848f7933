/*
 * Serves a crosswalk view's page loads by handing each intercepted request first to the element
 * resource client, then to the blob resource client, and finally to the default handling, keeping
 * the first non-null response. Every navigation the view would follow is stopped and passed to
 * Urls.openUrl instead. It also builds 200 and 500 responses that the two delegate clients receive
 * through the reference passed to them. The other overrides log or forward straight to the
 * superclass.
 */
package com.syrovio.docview;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Urls;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

import org.xwalk.core.ClientCertRequest;
import org.xwalk.core.XWalkHttpAuthHandler;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;
import org.xwalk.core.XWalkWebResourceRequest;
import org.xwalk.core.XWalkWebResourceResponse;

/**
 * A resource client for a QuipXWalkView.
 *
 */
public class ResourceClient extends XWalkResourceClient
        implements QuipClient<XWalkWebResourceResponse> {
    private static final String TAG = Logging.tag(ResourceClient.class);

    /**
     * Immutable header set; max-age 315360000 seconds is 3650 days, about ten years. Being
     * immutable, it can still be passed to createSuccessResponse, which copies the map before
     * adding Content-Type.
     */
    public static final Map<String, String> CACHE_FOREVER_HEADERS = ImmutableMap.of(
        "Access-Control-Allow-Origin", "*",
        "Cache-Control", "public, max-age=315360000",
        "X-Frame-Options", "SAMEORIGIN",
        "X-Xss-Protection", "1; mode=block"
    );

    /**
     * Consulted second for each intercepted request, and the only delegate that also receives the
     * HTTP method.
     */
    private final BlobResourceClient _blobResourceClient;
    /**
     * Consulted first for each intercepted request; a non-null response from it means the blob
     * client is never asked.
     */
    private final ElementResourceClient _elementResourceClient;

    public ResourceClient(XWalkView view, BlobResourceClient blobResourceClient,
        ElementResourceClient elementResourceClient) {
        super(view);
        _blobResourceClient = blobResourceClient;
        _elementResourceClient = elementResourceClient;
    }

    @Override
    public void onDocumentLoadedInFrame(XWalkView view, long frameId) {
        Logging.d(TAG, String.format("onDocumentLoadedInFrame(%d)", frameId));
        super.onDocumentLoadedInFrame(view, frameId);
    }

    @Override
    public void onLoadStarted(XWalkView view, String url) {
        // The check is case-sensitive, so only URLs ending in lowercase ".woff" go unlogged; the
        // superclass call below still runs for every URL.
        if (!url.endsWith(".woff")) {
            Logging.d(TAG, String.format("onLoadStarted(%s)", url));
        }

        super.onLoadStarted(view, url);
    }

    @Override
    public void onLoadFinished(XWalkView view, String url) {
        Logging.d(TAG, String.format("onLoadFinished(%s)", url));
        super.onLoadFinished(view, url);
    }

    @Override
    public void onProgressChanged(XWalkView view, int progressInPercent) {
        Logging.d(TAG, String.format("onProgressChanged(%d%%)", progressInPercent));
        super.onProgressChanged(view, progressInPercent);
    }

    @Override
    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        return super.shouldInterceptLoadRequest(view, url);
    }

    @Override
    public XWalkWebResourceResponse shouldInterceptLoadRequest(XWalkView view, XWalkWebResourceRequest request) {
        Logging.d(TAG, String.format("shouldInterceptLoadRequest(%s)", request.getUrl()));

        // Delegates get this client rather than the view, so they can build responses with
        // createSuccessResponse or createErrorResponse. A null result means "not handled" and
        // moves on to the next handler.
        XWalkWebResourceResponse intercept = _elementResourceClient.shouldInterceptLoadRequest(this, request.getUrl());
        if (intercept == null) {
            intercept = _blobResourceClient.shouldInterceptLoadRequest(this, request.getUrl(), request.getMethod());
            if (intercept == null) {
                // Reached only when both delegates return null, so default loading applies just to
                // URLs that neither delegate claims.
                intercept = super.shouldInterceptLoadRequest(view, request);
            }
        }

        return intercept;
    }

    @Override
    public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
        Logging.d(TAG, String.format("onReceivedLoadError(%d, %s, %s)", errorCode, description, failingUrl));
        super.onReceivedLoadError(view, errorCode, description, failingUrl);
    }

    /**
     * Returning true for every URL means the view never navigates by itself, including to links on
     * the same origin. Each such URL is opened only through Urls.openUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
        // Intercept the navigation and hand the URL off to be opened outside this view.
        Logging.i(TAG, String.format("Intercepting navigation to %s", url));

        Urls.openUrl(url);

        return true;
    }

    @Override
    public void onReceivedSslError(XWalkView view, ValueCallback<Boolean> callback, SslError error) {
        super.onReceivedSslError(view, callback, error);
    }

    @Override
    public void onReceivedClientCertRequest(XWalkView view, ClientCertRequest handler) {
        super.onReceivedClientCertRequest(view, handler);
    }

    @Override
    public void onReceivedResponseHeaders(XWalkView view,
            XWalkWebResourceRequest request, XWalkWebResourceResponse response) {
        super.onReceivedResponseHeaders(view, request, response);
    }

    @Override
    public void doUpdateVisitedHistory(XWalkView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedHttpAuthRequest(XWalkView view, XWalkHttpAuthHandler handler,
            String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public XWalkWebResourceResponse createXWalkWebResourceResponse(String mimeType, String encoding,
            InputStream data) {
        return super.createXWalkWebResourceResponse(mimeType, encoding, data);
    }

    @Override
    public XWalkWebResourceResponse createXWalkWebResourceResponse(String mimeType,
            String encoding, InputStream data, int statusCode, String reasonPhrase,
            Map<String, String> responseHeaders) {
        return super.createXWalkWebResourceResponse(
            mimeType, encoding, data, statusCode, reasonPhrase, responseHeaders);
    }
    /**
     * Constructs a XWalkWebResourceResponse object.
     *
     * @param data InputStream of the payload
     * @param mimeType mime type of the payload
     * @param charset charset of your payload (e.g. Charset.forName("UTF-8")).
     *                Use null for binary content, non-null for text content
     * @param responseHeaders html headers of your payload
     * @return a 200 OK response carrying the payload
     */
    public XWalkWebResourceResponse createSuccessResponse(InputStream data, String mimeType,
            Charset charset, Map<String, String> responseHeaders) {
        // A charset without a mime type is rejected with IllegalStateException, because the
        // charset is only ever emitted as part of the Content-Type header.
        if (charset != null) {
            Preconditions.checkState(!TextUtils.isEmpty(mimeType));
        }

        if (responseHeaders == null) {
            // Lets a null header map fall through the copy below and reach the response as an
            // empty map.
            responseHeaders = Collections.emptyMap();
        }

        if (!TextUtils.isEmpty(mimeType)) {
            // The copy keeps the caller's map untouched, and also makes adding to immutable maps
            // such as CACHE_FOREVER_HEADERS work. Any Content-Type already present is overwritten.
            responseHeaders = Maps.newHashMap(responseHeaders);
            String contentType = mimeType;
            if (charset != null) {
                // Example: "text/html" with UTF-8 gives "text/html; charset=utf-8". With a null
                // charset, for binary data, the bare mime type is used.
                contentType += "; charset=" + charset.name().toLowerCase();
            }
            responseHeaders.put("Content-Type", contentType);
        }

        // Mime type and encoding are passed as null because the Content-Type header set above
        // already carries them. With an empty mime type, no Content-Type header is added at all.
        return createXWalkWebResourceResponse(null, null, data, 200, "OK", responseHeaders);
    }

    /**
     * Produces a bodiless 500 with null data and null headers; it is identical on every call.
     */
    public XWalkWebResourceResponse createErrorResponse() {
        return createXWalkWebResourceResponse(
            null, null, null, 500, "Internal Server Error", null);
    }
}
