/*
 * Intercepts web-view requests for blob API URLs and serves them from the local download cache,
 * answering CORS preflight requests itself. When a blob is not cached, it fetches the blob with an
 * authenticated GET and writes it to the cache, then streams it with CORS response headers. A null
 * return means the request is not served here and proceeds unchanged.
 */
package com.syrovio.docview;

import android.net.Uri;

import app.editor3.CorsHeaders;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.FileUtil;
import com.syrovio.core.util.HttpRequest;
import app.fetch.ServerConfig;
import com.syrovio.quip.Statics;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Resource fetcher for downloading Quip blobs from our servers and serving them from a
 * local file cache.
 */

public class BlobResourceClient {
    private static final String TAG = Logging.tag(BlobResourceClient.class);
    private final ServerConfig _server = ServerConfig.getCurrent();
    private final String _authToken;

    public BlobResourceClient(String authToken) {
        _authToken = authToken;
    }

    /**
     * A blob URL is an API URL with exactly four path segments whose second is "blob". For
     * example, "/1/blob/abc/def" gives segments [1, blob, abc, def], with abc as the site and def
     * as the file id.
     */
    private boolean isBlobRequest(Uri url) {
        List<String> path = url.getPathSegments();
        return _server.isApiUri(url) && path.size() == 4 && path.get(1).equals("blob");
    }

    public <T> T shouldInterceptLoadRequest(QuipClient<T> client, Uri url, String method) {
        // A "noloop" fragment opts a URL out of interception, so it is always loaded normally.
        if ("noloop".equals(url.getFragment())) {
            return null;
        }

        T response = null;
        boolean isBlobRequest = isBlobRequest(url);
        // A preflight on a blob URL gets an empty successful body with CORS request headers and
        // never touches the cache.
        if (isBlobRequest && method.equals("OPTIONS")) {
            response = client.createSuccessResponse(
                        new ByteArrayInputStream("".getBytes()),
                        null,
                        null,
                        CorsHeaders.corsRequestHeaders);
        } else if (isBlobRequest) {
            List<String> path = url.getPathSegments();
            String site = path.get(2);
            String fileId = path.get(3);
            String size = url.getQueryParameter("s");
            String name = url.getQueryParameter("name");

            Downloader.Host host = Downloader.Host.QUIP_BLOB;
            // The cache key uses only site and file id, while the "s" size parameter only shapes
            // the download URL, so requests of different sizes resolve to the same cached file.
            String cacheKey = site + "/" + fileId;
            Uri blobUrl = host.getUrl(cacheKey, size, ServerConfig.getCurrent());
            File cachedFile = Statics.downloader().getCachedFile(cacheKey);
            if (!cachedFile.exists()) {
                try {
                    FileUtil.writeAtomic(HttpRequest.execute(HttpRequest.Method.GET, blobUrl, host.getHeaders(_authToken), null), cachedFile);
                } catch (HttpRequest.HttpException e) {
                    // Ignore; proceed to just make the original request
                } catch (Exception e) {
                    Logging.logException(TAG, e);
                }
            }
            // Checked again because a failed download leaves no file, in which case response stays
            // null and the original request goes ahead.
            if (cachedFile.exists()) {
                try {
                    InputStream fileStream = new BufferedInputStream(new FileInputStream(cachedFile));
                    response = client.createSuccessResponse(fileStream, null, null, CorsHeaders.corsResponseHeaders);
                } catch (FileNotFoundException e) {
                    Logging.logException(TAG, e);
                }
            }
        }
        // Logs only requests that were actually served from here.
        if (response != null) {
            Logging.d(TAG, String.format(Locale.getDefault(), "shouldInterceptLoadRequest(%s)", url));
        }
        return response;
    }
}
