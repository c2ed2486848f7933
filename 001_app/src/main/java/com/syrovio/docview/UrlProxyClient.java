/*
 * Decides, for each web view request, whether to answer a crawl-url call natively. Requests that
 * are not crawl-url calls get null. Flagged OPTIONS preflights get an empty success with the CORS
 * request headers. Other calls that carry a form-encoded body in a header are re-sent as an
 * authorized POST and answered with the server's bytes or with an error response.
 */
package com.syrovio.docview;

import android.net.Uri;

import app.editor3.CorsHeaders;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.HttpRequest;
import com.syrovio.core.util.MediaTypes;
import app.fetch.ServerConfig;
import com.syrovio.core.util.UrlEncoding;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Intercepts crawl-url requests coming from the web view, answers their CORS
 * preflight OPTIONS requests and performs the POST requests natively.
 */
public class UrlProxyClient {
    private static final String TAG = Logging.tag(UrlProxyClient.class);

    /**
     * Read once per instance; both the URL match and the rewritten POST URL use this config.
     */
    private ServerConfig _server = ServerConfig.getCurrent();

    private final String _authToken;

    public UrlProxyClient(String authToken) {
        _authToken = authToken;
    }

    private boolean isCrawlUrlRequest(Uri url) {
        List<String> segments = url.getPathSegments();
        // Only a two-segment path on the API host matches. For example, /-/crawl-url gives [-,
        // crawl-url] and matches, while /a/b/crawl-url has three segments and does not.
        return _server.isApiUri(url) && segments.size() == 2 && segments.get(1).equals("crawl-url");
    }

    public <T> T shouldInterceptLoadRequest(QuipClient<T> client, Uri url,
            String method, Map<String, String> headers) {

        if (!isCrawlUrlRequest(url)) {
            return null;
        } else if (method.equals("OPTIONS") && url.getQuery() != null
                && url.getQuery().indexOf("proxy_request_in_native") >= 0) {
            return client.createSuccessResponse(
                    new ByteArrayInputStream("".getBytes()), null, null,
                    CorsHeaders.corsRequestHeaders);

        } else {
            // An OPTIONS request without the flag also lands here; with no body header it falls
            // through to the final null.
            String postBody = headers.get("X-Quip-POST-Body");
            if (postBody != null) {
                url = Uri.parse(_server.apiUrl + "/-/crawl-url");
                // The map is copied before editing, so the caller's map keeps its body header and
                // gains no Authorization entry.
                headers = new HashMap<String, String>(headers);
                headers.remove("X-Quip-POST-Body");
                headers.put("Authorization", "Bearer " + _authToken);

                try {
                    try {
                        Map<String, String> postMap = UrlEncoding.urlDecodeParams(postBody);
                        // The decoded pairs go to MediaTypes.requestBody to build the POST body;
                        // the whole response is read into memory as bytes.
                        byte[] response = HttpRequest.execute(HttpRequest.Method.POST, url, headers,
                                MediaTypes.requestBody(postMap));
                        return client.createSuccessResponse(
                            new ByteArrayInputStream(response), null, null,
                            CorsHeaders.corsResponseHeaders);
                    } catch (HttpRequest.HttpException e) {
                        Logging.d(TAG, "post request failed!");
                        return client.createErrorResponse();
                    }
                } catch (Throwable e) {
                    // Any other failure, including decoding the body, answers with an error
                    // response.
                    Logging.d(TAG, "post request failed: " + e);
                    return client.createErrorResponse();
                }
            }
        }
        return null;
    }
}
