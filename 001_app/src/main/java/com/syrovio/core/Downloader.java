/*
 * Downloads files by path from a CDN or blob host and hands the bytes to listeners, caching them
 * as files in the app cache directory. load keeps at most one Request per path in _loading. A new
 * path is read from its cache file when that exists, and otherwise fetched over HTTP and then
 * written to the cache. On success, or on a failure that is passed on, notifyListenersFor removes
 * the request and calls each of its listeners once. A network failure that is not passed on leaves
 * the request in _loading, so retryDeferredLoading can try it again; after the request's maximum
 * number of retry failures, the error goes to its listeners.
 */
package com.syrovio.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.docs.Quip;
import com.google.common.io.Files;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class Downloader {

    /**
     * With this default, a failed first fetch reaches listeners only after five failed calls
     * through retryDeferredLoading.
     */
    public static final int kDefaultMaxNumDeferredErrors = 5;

    /**
     * Base URLs are read from Prefs.getServer() each time a URL is built, so a server change
     * applies to the next request.
     */
    public enum Host {

        kCloudfrontCdn {
            public String getBaseUrl() {
                return Prefs.getServer().cdnBaseUrl;
            }
            public Map<String, String> getHeaders() {
                // No authentication headers are sent to the CDN host.
                return null;
            }
        },
        kQuipBlob {
            public String getBaseUrl() {
                // Blob downloads go to <apiBaseUrl>/2/blob/<path> and carry Api.getAuthHeaders(),
                // while the CDN host gets no extra headers.
                return Prefs.getServer().apiBaseUrl + "/2/blob";
            }
            public Map<String, String> getHeaders() {
                return Api.getAuthHeaders();
            }
        };

        /**
         *
         * @return a base url where files for this host live. The base URL should be followed by "/" and the basename of
         * the file to download.
         */
        public abstract String getBaseUrl();

        /**
         *
         * @return a map of key-value headers to generate the HTTP request to download files.
         */
        public abstract Map<String, String> getHeaders();
    }

    public interface Listener {
        void loadedPath(String path, ByteString data, Throwable error);
    }

    private static final String TAG = "Downloader";
    private static final Downloader kDownloader = new Downloader(Quip.getAppContext());

    private static final String kDisableCache = ""; // "NOCOMMIT" to disable caching.

    public static synchronized Downloader instance() {
        return kDownloader;
    }

    /**
     * One request per path shares its fetch among all listeners. _getting is true while a cache
     * read or fetch is running, and it guards against starting a second one.
     */
    private static class Request {

        final String _path;
        final String _secretPath;
        final Host _host;
        final Set<Listener> _listeners;
        final int _maxNumDeferredErrors;
        boolean _getting;
        /**
         * Counts only failures of retries started by retryDeferredLoading, never the first fetch
         * or one started again by load.
         */
        int _numDeferredErrors;

        private Request(String path, String secretPath, Host host, int maxNumDeferredErrors) {
            _path = path;
            _secretPath = secretPath;
            _host = host;
            _maxNumDeferredErrors = maxNumDeferredErrors;

            _listeners = QuipCollections.newWeakSet();
        }

        void addListener(Listener listener) {
            _listeners.add(listener);
        }

        /**
         * For example, kQuipBlob with path abc and secret xyz gives <apiBaseUrl>/2/blob/abc?s=xyz.
         * An empty or null secret adds no query.
         */
        String getUrl() {
            String secretQuery = TextUtils.isEmpty(_secretPath) ? "" : "?s=" + _secretPath;
            return _host.getBaseUrl() + "/" + _path + secretQuery;
        }
    }

    private final String _cacheDir;
    private final Map<String, Request> _loading;

    public Downloader(Context context) {
        _cacheDir = context.getCacheDir().getAbsolutePath();
        _loading = Maps.newHashMap();
    }

    /**
     * The cache file is keyed by path alone, so the same path from different hosts or secrets
     * shares one file.
     */
    public File getCachedFile(String path) {
        return new File(_cacheDir + File.separator + Api.urlEncode(path));
    }

    /**
     * Drops the listener from every pending request. The requests themselves stay and keep
     * loading.
     */
    public void removeListener(Listener listener) {
        for (Map.Entry<String, Request> e : _loading.entrySet()) {
            Request request = e.getValue();
            request._listeners.remove(listener);
        }
    }

    public void load(Host host, final String path, final String secretPath, final Listener listener) {
        load(host, path, secretPath, listener, kDefaultMaxNumDeferredErrors);
    }

    /**
     * For a path that is already tracked, this call's host, secretPath and maxNumDeferredErrors
     * are ignored in favor of the existing request's values. If that request is idle after a
     * failure, this call starts a new non-deferred fetch.
     */
    public void load(Host host, final String path, final String secretPath, final Listener listener, int maxNumDeferredErrors) {
        Request request = _loading.get(path);
        if (request != null) {
            if (request._getting) {
                request.addListener(listener);
            } else {
                request.addListener(listener);
                loadFromNetwork(request, false);
            }
        } else {
            request = new Request(path, secretPath, host, maxNumDeferredErrors);
            request.addListener(listener);
            _loading.put(path, request);
            // A file that exists is trusted as the full content, and nothing is fetched from the
            // network then.
            if (!isCachingDisabled() && getCachedFile(request._path).exists()) {
                loadFromCache(request);
            } else {
                loadFromNetwork(request, false);
            }
        }
    }

    /**
     * Returns true only when kDisableCache holds the marker string. It logs a warning each time it
     * does so.
     */
    private boolean isCachingDisabled() {
        boolean result = kDisableCache.equals("NOCOMMIT");
        if (result) {
            Logging.w(TAG, "Local caching is disabled, downloading from the network.");
        }
        return result;
    }

    /**
     * Turns a malformed URL into an unchecked exception thrown straight from load or
     * retryDeferredLoading, before any request starts.
     */
    private URL url(String url) {
        URL result;
        try {
            result = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException();
        }
        return result;
    }

    private void write(byte[] bytes, File file) {
        try {
            Files.write(bytes, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The cache write runs on the IO pool before listeners get the bytes. If the write fails,
     * listeners receive that error and no data, even though the download succeeded.
     */
    private void writeAndNotify(final Request request, final byte[] result) {
        Exec.invokeAsync(Exec.kIoExecutor, new Callable<ByteString>() {
            @Override
            public ByteString call() throws Exception {
                write(result, getCachedFile(request._path));
                return ByteString.copyFrom(result);
            }
        }, new Callback<ByteString>() {
            @Override
            public void onResult(ByteString data) {
                request._getting = false;
                notifyListenersFor(request._path, data, null);
            }

            @Override
            public void onError(Throwable error) {
                request._getting = false;
                notifyListenersFor(request._path, null, error);
            }
        });
    }

    /**
     * deferred marks a retry from retryDeferredLoading. Only deferred failures add to the count
     * that decides when the error reaches listeners.
     */
    private void loadFromNetwork(final Request request, final boolean deferred) {
        Preconditions.checkArgument(!request._getting);
        request._getting = true;

        Api.httpGetAsync(url(request.getUrl()), request._host.getHeaders(), new Callback<byte[]>() {
            @Override
            public void onResult(byte[] result) {
                writeAndNotify(request, result);
            }

            @Override
            public void onError(Throwable error) {
                request._getting = false;
                // The request stays in _loading until the count equals its maximum. With
                // maxNumDeferredErrors 0, the first failure is passed on at once; with 5, the
                // fifth failed retry notifies listeners and removes the request.
                if (deferred) {
                    Log.w(TAG, String.format("Deferred error downloading %s: %s", request.getUrl(), error));
                    request._numDeferredErrors++;
                } else {
                    Log.w(TAG, String.format("Error downloading %s: %s", request.getUrl(), error));
                }
                if (request._numDeferredErrors == request._maxNumDeferredErrors) {
                    notifyListenersFor(request._path, null, error);
                }
            }
        });
    }

    /**
     * Restarts every idle request, that is, each one whose earlier fetch failed without being
     * passed on, as a deferred attempt.
     */
    public void retryDeferredLoading() {
        for (Map.Entry<String, Request> e : _loading.entrySet()) {
            Request request = e.getValue();
            if (!request._getting) {
                loadFromNetwork(request, true);
            }
        }
    }

    private void loadFromCache(final Request request) {
        Preconditions.checkArgument(!request._getting);

        request._getting = true;
        Exec.invokeAsync(Exec.kIoExecutor, new Callable<ByteString>() {
            @Override
            public ByteString call() throws Exception {
                FileInputStream file = new FileInputStream(getCachedFile(request._path));
                // The whole file is mapped read-only and copied into the ByteString. The mapping
                // stays valid after the stream is closed, so the copy on the next line still
                // works.
                MappedByteBuffer bytes = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.getChannel().size());
                file.close();
                return ByteString.copyFrom(bytes);
            }
        }, new Callback<ByteString>() {
            @Override
            public void onResult(ByteString data) {
                request._getting = false;
                notifyListenersFor(request._path, data, null);
            }

            @Override
            public void onError(Throwable error) {
                request._getting = false;
                notifyListenersFor(request._path, null, error);
            }
        });
    }

    /**
     * The request is removed before listeners run, so a listener that calls load for the same path
     * starts a new request. The loop iterates over a copy, so listeners may add or remove
     * listeners safely during notification.
     */
    private void notifyListenersFor(String path, ByteString data, Throwable error) {
        Request request = _loading.remove(path);
        for (Listener listener : ImmutableSet.copyOf(request._listeners)) {
            listener.loadedPath(request._path, data, error);
        }
    }
}
