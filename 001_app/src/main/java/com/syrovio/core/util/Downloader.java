/*
 * Serves blobs by path from the app cache directory when present, and otherwise downloads them
 * over HTTP and writes them back to that cache. The _loading map holds one Request per path, so
 * callers asking for the same path share a single fetch and its listeners. A new request runs
 * loadFromCache; on a miss it runs loadFromNetwork and then writeAndNotify. Each finishing step
 * ends in notifyListenersFor, which drops the path from the map. The _getting flag marks pending
 * work and must be false before either loader starts.
 */
package com.syrovio.core.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.ServerConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Downloads files and stores them in the cache.
 * - Never loads the same blob twice simultaneously.
 * - Doesn't download a file twice from the server even if it's requested multiple times
 *   sequentially. Instead loads it from the cache.
 */
public class Downloader {

    private static final String TAG = Logging.tag(Downloader.class);

    /**
     * Picks the server a path is fetched from; each host supplies its base URL, and only the blob
     * API host supplies auth headers.
     */
    public static enum Host {
        CLOUDFRONT_CDN, QUIP_BLOB;

        public String getBaseUrl(ServerConfig serverConfig) {
            switch (this) {
                case CLOUDFRONT_CDN: return serverConfig.getCdnBaseUrl();
                case QUIP_BLOB: return serverConfig.getApiBaseUrl() + "/2/blob";
                default: throw new IllegalStateException();
            }
        }

        public Map<String, String> getHeaders(String authToken) { return
            this == Host.QUIP_BLOB ? HttpRequest.getAuthHeaders(authToken) : null;
        }

        /**
         * Joins base, a slash and path, then appends the secret as an s query parameter when it is
         * non-empty; for path "a/b" and secret "x" the result is base + "/a/b?s=x".
         */
        public Uri getUrl(String path, String secretPath, ServerConfig serverConfig) {
            String queryPath = TextUtils.isEmpty(secretPath) ? "" : "?s=" + secretPath;
            return Uri.parse(getBaseUrl(serverConfig) + "/" + path + queryPath);
        }
    }

    /**
     * Builder for one load; check rejects a null path or host and a negative error limit before
     * any lookup uses them.
     */
    public static class Params {
        String authToken, path, secretPath;
        Host host;
        /**
         * Count of deferred failures at which listeners are told of the error; the comparison is
         * an exact match in loadFromNetwork.
         */
        int maxNumDeferredErrors = 5;

        public Params setAuthToken(String authToken) { this.authToken = authToken; return this; }
        public Params setPath(String path) { this.path = path; return this; }
        public Params setSecretPath(String secretPath) { this.secretPath = secretPath; return this; }
        public Params setHost(Host host) { this.host = host; return this; }

        void check() {
            Preconditions.checkNotNull(path);
            Preconditions.checkNotNull(host);
            Preconditions.checkArgument(maxNumDeferredErrors >= 0);
        }
    }

    public static interface Listener {
        public void loadedPath(String path, ByteString bytes, Exception exception);
    }

    /**
     * Shared state for every caller waiting on one path, kept in _loading from the first load
     * until its listeners are notified.
     */
    private static class Request {
        final Params _params;
        final Set<Listener> _listeners;
        /**
         * True while a cache read, download or cache write is pending; both loaders assert it is
         * false, so one request never runs two fetches at once.
         */
        boolean _getting;
        int _numDeferredErrors;

        private Request(Params params) {
            _params = params;
            _listeners = QuipCollections.newWeakSet();
        }

        void addListener(Listener listener) { _listeners.add(listener); }

        Uri getUrl(ServerConfig serverConfig) {
            return _params.host.getUrl(_params.path, _params.secretPath, serverConfig);
        }
    }

    private final String _cacheDir;
    private final ServerConfig _serverConfig;
    /**
     * Keyed by Params.path alone, so a later load with the same path but other params joins the
     * existing request and its own params are ignored.
     */
    private final Map<String, Request> _loading;

    public Downloader(Context context, ServerConfig serverConfig) {
        _cacheDir = context.getCacheDir().getAbsolutePath();
        _serverConfig = serverConfig;
        _loading = Maps.newHashMap();
    }

    /**
     * The path goes through UrlEncoding before being joined to the cache directory, giving the
     * file name that loadFromCache reads and writeAndNotify writes.
     */
    public File getCachedFile(String path) {
        return new File(_cacheDir + File.separator + UrlEncoding.urlEncode(path));
    }

    public void load(Params params, Listener listener) {
        params.check();
        Request request = _loading.get(params.path);
        if (request != null) {
            if (request._getting) {
                // It looks like someone wants to load a path in-flight. Ok -- just
                // notify them again.
                request.addListener(listener);
            } else {
                // We have an existing request for this file, most likely waiting to
                // be retried. We'll retry it now.
                request.addListener(listener);
                // Retry case: _getting is false here, so loadFromNetwork's precondition holds; the
                // cache is not consulted again.
                loadFromNetwork(request, false);
            }
        } else {
            request = new Request(params);
            request.addListener(listener);
            _loading.put(params.path, request);
            // New requests try the cache first and reach the network only when no cached file
            // exists.
            loadFromCache(request);
        }
    }

    /**
     * An IOException is rethrown unchecked; in writeAndNotify it surfaces through onException to
     * the listeners.
     */
    private void write(final byte[] bytes, final File file) {
        try {
            FileUtil.writeAtomic(bytes, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeAndNotify(final Request request, final byte[] result) {
        // _getting stays true during the write, so a load arriving meanwhile only adds its
        // listener instead of starting another download.
        Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<ByteString>() {
            public ByteString call() throws Exception {
                write(result, getCachedFile(request._params.path));
                // Listeners get bytes only after the file is written; if the write fails they get
                // the exception even though the download itself succeeded.
                return ByteString.copyFrom(result);
            }
        }, new Callback<ByteString>() {
            public void onResult(ByteString bytes) {
                request._getting = false;
                notifyListenersFor(request._params.path, bytes, null);
            }

            public void onException(Exception e) {
                Logging.logException(TAG, e);
                request._getting = false;
                notifyListenersFor(request._params.path, null, e);
            }
        });
    }

    private void loadFromNetwork(final Request request, final boolean deferred) {
        Preconditions.checkArgument(!request._getting);
        request._getting = true;
        Callback<byte[]> callback = new Callback<byte[]>() {
            public void onResult(byte[] bytes) {
                writeAndNotify(request, bytes);
            }

            public void onException(Exception e) {
                // HTTP error responses are only logged at info level below, while other failures
                // are also passed to logException.
                if (!(e instanceof HttpRequest.HttpException)) Logging.logException(TAG, e);
                // On failure the request stays in _loading, so a later load for this path finds it
                // idle and retries it from the network.
                request._getting = false;
                if (deferred) {
                    Logging.i(TAG, String.format("Deferred error downloading %s: %s",
                                  request.getUrl(_serverConfig), e));
                    request._numDeferredErrors++;
                } else {
                    Logging.i(TAG, String.format("Error downloading %s: %s",
                                  request.getUrl(_serverConfig), e));
                }
                // Listeners get the error once the deferred error count reaches the limit.
                if (request._numDeferredErrors == request._params.maxNumDeferredErrors) {
                    // With the default limit of 5 and deferred false, the count stays 0 and no
                    // listener is called; with a limit of 0, the first failure notifies them
                    // because 0 equals 0.
                    notifyListenersFor(request._params.path, null, e);
                }
            }
        };
        // Headers are null for the CDN host, so only blob API requests carry the auth token.
        HttpRequest.executeAsync(
            HttpRequest.Method.GET,
            request.getUrl(_serverConfig),
            request._params.host.getHeaders(request._params.authToken),
            null,
            callback);
    }

    private void loadFromCache(final Request request) {
        Preconditions.checkArgument(!request._getting);
        request._getting = true;
        Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<ByteString>() {
            public ByteString call() throws Exception {
                File file = getCachedFile(request._params.path);
                if (!isCachingDisabled() && file.exists()) {
                    FileInputStream inputStream = new FileInputStream(file);
                    MappedByteBuffer buf;
                    try {
                        // Maps the whole file read-only; the mapping stays valid after the stream
                        // is closed, and copyFrom then copies it into the ByteString.
                        buf = inputStream.getChannel()
                            .map(FileChannel.MapMode.READ_ONLY, 0, inputStream.getChannel().size());
                    } finally {
                        inputStream.close();
                    }
                    return ByteString.copyFrom(buf);
                } else {
                    // Null means a cache miss, not an error; onResult turns it into a network
                    // fetch.
                    return null;
                }
            }
        }, new Callback<ByteString>() {
            public void onResult(ByteString bytes) {
                // Cleared before the branch because loadFromNetwork asserts the flag is false.
                request._getting = false;
                if (bytes == null) {
                    loadFromNetwork(request, false);
                } else {
                    notifyListenersFor(request._params.path, bytes, null);
                }
            }

            // A failed cache read goes to listeners as is, with no fallback to the network.
            public void onException(Exception e) {
                request._getting = false;
                notifyListenersFor(request._params.path, null, e);
            }
        });
    }

    private void notifyListenersFor(String path, ByteString result, Exception exception) {
        // Removing the entry first means the next load for this path starts a new request, which
        // will find the now cached file.
        Request request = _loading.remove(path);
        if (request == null) {
            // A missing entry means the path was already notified; this is logged rather than
            // thrown.
            Logging.logException(TAG, new IllegalStateException());
        } else {
            // Iterates over an immutable copy, so the listener set can change while callbacks run
            // without disturbing the loop.
            for (Listener listener : ImmutableSet.copyOf(request._listeners)) {
                listener.loadedPath(request._params.path, result, exception);
            }
        }
    }

    /**
     * Constant false, so whether loadFromCache hits depends only on the file existing.
     */
    private boolean isCachingDisabled() { return false; }
}
