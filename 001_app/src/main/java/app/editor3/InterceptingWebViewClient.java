/*
 * Sends each WebView resource request to two interceptors in turn: the EditorResourceInterceptor
 * first, then the BlobRequestInterceptor together with the HTTP method. When both return null, the
 * WebView loads the resource itself. The interceptors build their responses through this class's
 * ResponseFactory methods, which produce 200 or 500 WebResourceResponses. The class also keeps
 * font loads out of the log and decides how certificate errors are handled.
 */
package app.editor3;

import com.syrovio.boot.Config;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.collect.Maps;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import com.google.common.base.Preconditions;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/**
 * Wrapper which plumbs through the Android WebView URL intercept method to our
 * own handler framework.
 */
public class InterceptingWebViewClient extends WebViewClient implements ResponseFactory {
    private static final String logTag = Logger2.tag(InterceptingWebViewClient.class);
    private final BlobRequestInterceptor appHandler;
    private final EditorResourceInterceptor responseHandler;

    public InterceptingWebViewClient(BlobRequestInterceptor appHandler, EditorResourceInterceptor responseHandler) {
        this.appHandler = appHandler;
        this.responseHandler = responseHandler;
    }

    public WebResourceResponse getErrorResponse() {
        // No body, MIME type or headers, so the header map ends up empty and the WebView receives
        // a bare 500.
        return build(null, null,  null, 500, "Internal Server Error", null);
    }

    /**
     * A charset requires a non-empty MIME type. With a MIME type, headers is replaced by
     * Maps.copyOf before Content-Type is put, which Collections.emptyMap would reject.
     * For example, "text/html" with UTF-8 gives "text/html; charset=utf-8".
     */
    public WebResourceResponse build(InputStream data, String mimeType, Charset charset, int statusCode, String reasonPhrase, Map headers) {
        // Charset.toString returns the canonical name, e.g. "UTF-8", while the Content-Type header
        // below uses the lower-cased form.
        String enc = charset == null ? null : charset.toString();
        if(charset != null) Preconditions.checkArgument(!TextUtils.isEmpty(mimeType));
        if(headers == null) headers = Collections.emptyMap();
        if(!TextUtils.isEmpty(mimeType)) {
            headers = Maps.newHashMap(headers);
            // Replaces any caller-supplied Content-Type stored under exactly this key.
            headers.put("Content-Type", charset != null?mimeType + "; charset=" + charset.name().toLowerCase():mimeType);
        }

        // The Android constructor rejects status codes outside 100 to 599 and empty reason
        // phrases; the two helpers pass fixed values that meet both rules.
        return new WebResourceResponse(mimeType, enc, statusCode, reasonPhrase, headers, data);
    }

    public  WebResourceResponse createResponse(InputStream data, String mimeType, Charset charset,
                                               Map headers) {
        return build(data, mimeType, charset, 200, "OK", headers);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Font loads are left out of the log.
        if (!url.endsWith(".woff")) {
            Logger2.i(logTag, String.format("onLoadResource(%s)", url));
        }
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Certificate errors are only ignored on internal debug builds.
        if (Config.isDev() && Prefs.isEmployee()) {
            handler.proceed();
        } else {
            // The default handling cancels the load.
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        Logger2.i(logTag, String.format("shouldInterceptLoadRequest(%s)", uri));
        // A null result means the interceptor did not handle the URI.
        WebResourceResponse response = (WebResourceResponse) responseHandler.interceptRequest(this, uri);
        if(response != null) return response;
        else {
            String method = request.getMethod();
            response = (WebResourceResponse) appHandler.interceptRequest(this, uri, method);
            // The superclass returns null, which lets the WebView fetch the resource itself.
            return response != null?response: super.shouldInterceptRequest(view, request);
        }
    }
}
