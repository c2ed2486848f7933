/*
 * Serves blob requests from the web view out of a local cache file, and downloads the blob once
 * from the server when that file is missing. A URI counts as a blob only when the API-host check
 * passes and its path has exactly four segments with "blob" second. The third and fourth segments
 * form the cache key. OPTIONS preflights get an empty body with CORS request headers, and other
 * methods get the cached file with CORS response headers. A "noloop" fragment, a URI that is not a
 * blob, or a download that leaves no file all produce null.
 */
package app.editor3;

import android.net.Uri;

import app.fetch.Logger2;
import app.config.AppServices;
import app.fetch.DownloadCache;
import app.fetch.HttpRequest;
import app.fetch.ServerConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

import app.fetch.FileUtils;

public class BlobRequestInterceptor {
    private final String baseUrl;
    private static final String TAG = Logger2.tag(BlobRequestInterceptor.class);
    private final ServerConfig uriHelper = ServerConfig.getCurrent();

    public BlobRequestInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Example: the path /x/blob/dir/name splits into [x, blob, dir, name], which is four segments
     * with "blob" at index 1, so it matches; /x/blob/dir has three segments and does not.
     */
    private boolean isBlobUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (this.uriHelper.isApiUri(uri) && pathSegments.size() == 4 && pathSegments.get(1).equals("blob")) {
            return true;
        }
        return false;
    }

    public Object interceptRequest(ResponseFactory responseFactory, Uri uri, String method) {
        Object response = null;
        // A "noloop" fragment opts the URI out before any other check runs.
        if ("noloop".equals(uri.getFragment())) {
            return null;
        }
        boolean isBlobUri = isBlobUri(uri);
        if (isBlobUri && method.equals("OPTIONS")) {
            // The preflight gets an empty body with no content type or charset.
            response = responseFactory.createResponse(new ByteArrayInputStream("".getBytes()), null, null, CorsHeaders.corsRequestHeaders);
        } else if (isBlobUri) {
            List<String> pathSegments = uri.getPathSegments();
            String blobDir = pathSegments.get(2);
            String blobName = pathSegments.get(3);
            // The "s" query parameter goes into the server URI that is built for this blob.
            String queryParameter = uri.getQueryParameter("s");
            uri.getQueryParameter("name");
            DownloadCache.CacheSource cacheSource = DownloadCache.CacheSource.QUIP_BLOB;
            // Segments "dir" and "name" give the key "dir/name", which serves both for the server
            // URI and for the local cache file.
            String blobKey = blobDir + "/" + blobName;
            Uri buildUri = cacheSource.buildUri(blobKey, queryParameter, ServerConfig.getUrlProvider());
            File file = AppServices.getPrimaryService().getCacheFile(blobKey);
            // Only a missing file starts a download, and a cached file is served without
            // contacting the server. An HTTP status error is dropped silently and other errors are
            // logged; in either case, if no file exists afterwards the response stays null.
            if (!file.exists()) {
                try {
                    // declares the status exception for the catch below
                    if (false) {
                        throw (HttpRequest.HttpStatusException) null;
                    }
                    // The body of a synchronous GET, sent with the cache source's headers for the
                    // base URL, is written straight into the cache file.
                    FileUtils.writeBytes(HttpRequest.executeSync(HttpRequest.HttpMethod.GET, buildUri, cacheSource.headersFor(this.baseUrl), null), file);
                } catch (HttpRequest.HttpStatusException unused) {
                } catch (Exception e) {
                    Logger2.logException(TAG, e);
                }
            }
            if (file.exists()) {
                try {
                    response = responseFactory.createResponse(new BufferedInputStream(new FileInputStream(file)), null, null, CorsHeaders.corsResponseHeaders);
                } catch (FileNotFoundException e) {
                    Logger2.logException(TAG, e);
                }
            }
        }
        // The debug line is written only when this method actually produces a response.
        if (response != null) {
            Logger2.d(TAG, String.format(Locale.getDefault(), "shouldInterceptLoadRequest(%s)", uri));
        }
        return response;
    }
}
