/*
 * Keeps one pending entry per key, so that several requests for the same bytes share a single
 * load, and serves bytes from a file in the app cache directory before going to the network.
 * request() validates the FetchRequest and then either joins an existing entry or creates one and
 * starts loadFromDisk. A cache miss falls through to fetchFromNetwork, and a successful response
 * goes to storeAndDeliver, which writes the cache file and then delivers. deliverResult removes
 * the entry and calls every collected callback once. The pending map and each entry's inFlight
 * flag are shared with no locking; the disk and write steps report back through
 * Tasks.executeWithCallback, which posts to the main thread.
 */
package app.fetch;
import com.google.common.collect.Maps;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import web.UrlProvider;
import app.fetch.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class DownloadCache {
    private static final String tag = Logger2.tag(DownloadCache.class);
    /**
     * Maps each key to its PendingRequest. An entry lives from the first request() until
     * deliverResult removes it, so one key never has two entries at once.
     */
    private final Map pending;
    /**
     * Absolute path of the app cache directory, read once in the constructor; every cache file
     * sits directly under it.
     */
    private final String cacheDir;
    private final UrlProvider settings;

    public interface FetchCallback {
        void onResult(String key, com.google.protobuf.ByteString bytes, Exception exception);
    }

    public static class FetchRequest {
        /**
         * Attempt budget for deferred network fetches. validate() rejects negative values, and
         * fetchFromNetwork compares it to the retry count with exact equality.
         */
        int maxRetries = 5;
        /**
         * Used only to choose headers through headersFor; it never becomes part of the URI.
         */
        String path;
        CacheSource source;
        String key;
        String query;

        /**
         * Key and source must be set before request(); a missing one throws NullPointerException
         * and a negative maxRetries throws IllegalArgumentException. Path and query may stay null.
         */
        void validate() {
            com.google.common.base.Preconditions.checkNotNull(this.key);
            com.google.common.base.Preconditions.checkNotNull(this.source);
            com.google.common.base.Preconditions.checkArgument(this.maxRetries >= 0);
        }

        public FetchRequest setPath(String path) {
            this.path = path;
            return this;
        }

        public FetchRequest setSource(CacheSource cacheType) {
            this.source = cacheType;
            return this;
        }

        public FetchRequest setKey(String key) {
            this.key = key;
            return this;
        }

        public FetchRequest setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    private static class PendingRequest {
        final FetchRequest fetchRequest;
        /**
         * A set, so the same callback added twice for one key is called only once.
         */
        final Set callbacks;
        /**
         * True while a disk read, network fetch or cache write is running for this entry.
         * loadFromDisk and fetchFromNetwork both refuse to start while it is set, and it stays
         * true from a network success until the cache write finishes.
         */
        boolean inFlight;
        /**
         * Counts failed deferred fetches only; non-deferred failures leave it unchanged.
         */
        int retries;

        private PendingRequest(FetchRequest fetchRequest) {
            this.fetchRequest = fetchRequest;
            this.callbacks = com.google.common.collect.Sets.newHashSet();
        }

        void addCallback(FetchCallback callback) {
            this.callbacks.add(callback);
        }

        Uri buildUri(UrlProvider apiCompat) {
            return this.fetchRequest.source.buildUri(this.fetchRequest.key, this.fetchRequest.query, apiCompat);
        }
    }

    public static enum CacheSource {
        CLOUDFRONT_CDN,
        QUIP_BLOB;

        public String baseUrl(UrlProvider apiCompat) {
            switch (this) {
                case CLOUDFRONT_CDN:
                    return apiCompat.cdnUrl();
                case QUIP_BLOB:
                    return apiCompat.apiUrl() + "/2/blob";
                default:
                    throw new IllegalStateException();
            }
        }

        /**
         * The CDN constant returns null, so no extra headers are sent; the blob constant gets
         * authorization headers from HttpRequest, built from the request path.
         */
        public Map headersFor(String path) {
            switch (this) {
                case CLOUDFRONT_CDN:
                    return null;
                case QUIP_BLOB:
                    return HttpRequest.authHeaders(path);
                default:
                    throw new IllegalStateException();
            }
        }

        /**
         * Key and query are appended as given, with no encoding. For key "abc" and query "x1" the
         * URI is baseUrl + "/abc?s=x1"; a null or empty query gives baseUrl + "/abc".
         */
        public Uri buildUri(String key, String query, UrlProvider apiCompat) {
            String querySuffix;
            if (TextUtils.isEmpty(query)) {
                querySuffix = "";
            } else {
                querySuffix = "?s=" + query;
            }
            return Uri.parse(baseUrl(apiCompat) + "/" + key + querySuffix);
        }
    }

    public DownloadCache(Context context, UrlProvider apiCompat) {
        this.cacheDir = context.getCacheDir().getAbsolutePath();
        this.settings = apiCompat;
        this.pending = com.google.common.collect.Maps.newHashMap();
    }

    private boolean isCacheDisabled() {
        return false;
    }

    /**
     * The key goes through UrlCodec.encodeComponent to form the file name. The same key always
     * maps to the same path, which the disk read and the cache write both depend on.
     */
    public File getCacheFile(String key) {
        return new File(this.cacheDir + File.separator + UrlCodec.encodeComponent(key));
    }

    /**
     * Three cases: a running load gains another callback; an idle entry gains the callback and
     * goes straight to the network, skipping the disk; an unknown key gets a new entry and starts
     * with the disk.
     */
    public void request(FetchRequest fetchRequest, FetchCallback fetchCallback) {
        fetchRequest.validate();
        PendingRequest pendingRequest = (PendingRequest) this.pending.get(fetchRequest.key);
        if (pendingRequest != null) {
            // The callback will be called by the same deliverResult that ends the running load.
            if (pendingRequest.inFlight) {
                pendingRequest.addCallback(fetchCallback);
                return;
            } else {
                pendingRequest.addCallback(fetchCallback);
                fetchFromNetwork(pendingRequest, false);
                return;
            }
        }
        PendingRequest newRequest = new PendingRequest(fetchRequest);
        newRequest.addCallback(fetchCallback);
        // The entry is stored before the disk read starts, so a request for the same key arriving
        // before the read completes joins it instead of starting a second load.
        this.pending.put(fetchRequest.key, newRequest);
        loadFromDisk(newRequest);
    }

    private void loadFromDisk(final PendingRequest pendingRequest) {
        com.google.common.base.Preconditions.checkArgument(!pendingRequest.inFlight);
        pendingRequest.inFlight = true;
        Tasks.executeWithCallback(Tasks.ioExecutor, new Callable() {

            public com.google.protobuf.ByteString call() throws IOException {
                File cacheFile = DownloadCache.this.getCacheFile(pendingRequest.fetchRequest.key);
                if (!DownloadCache.this.isCacheDisabled() && cacheFile.exists()) {
                    // Memory-map the cached file instead of copying it
                    FileInputStream fileInputStream = new FileInputStream(cacheFile);
                    // The mapping stays valid after the stream is closed, so closing it on the
                    // next line does not affect the buffer.
                    MappedByteBuffer map = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileInputStream.getChannel().size());
                    fileInputStream.close();
                    // unsafeWrap wraps the read-only mapped buffer without a copy, so the returned
                    // ByteString reads straight from the mapped file.
                    return com.google.protobuf.UnsafeByteOperations.unsafeWrap(map);
                }
                // A null result marks a cache miss; handleResult turns it into a network fetch.
                return null;
            }
        }, new Callback() {

            @Override
            public void onFailure(Exception exc) {
                // A disk read error goes to all callbacks as a failure; no network fetch is tried.
                pendingRequest.inFlight = false;
                deliverResult(pendingRequest.fetchRequest.key, null, exc);
            }

            public void handleResult(com.google.protobuf.ByteString byteString) {
                // Cleared before fetchFromNetwork runs, because that method rejects an entry that
                // is still in flight.
                pendingRequest.inFlight = false;
                if (byteString == null) {
                    fetchFromNetwork(pendingRequest, false);
                } else {
                    deliverResult(pendingRequest.fetchRequest.key, byteString, null);
                }
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((com.google.protobuf.ByteString) result);
            }
        });
    }

    private void fetchFromNetwork(final PendingRequest pendingRequest, final boolean deferred) {
        com.google.common.base.Preconditions.checkArgument(!pendingRequest.inFlight);
        pendingRequest.inFlight = true;
        // The request is a GET with no body; headers depend on the source and the path.
        HttpRequest.enqueue(HttpRequest.HttpMethod.GET, pendingRequest.buildUri(this.settings), pendingRequest.fetchRequest.source.headersFor(pendingRequest.fetchRequest.path), null, new Callback() {

            @Override
            public void onFailure(Exception exc) {
                // HTTP status failures are not logged as exceptions, but every failure still gets
                // a debug line below.
                if (!(exc instanceof HttpRequest.HttpStatusException)) {
                    Logger2.logException(DownloadCache.tag, exc);
                }
                pendingRequest.inFlight = false;
                if (deferred) {
                    Logger2.d(DownloadCache.tag, String.format("Deferred error downloading %s: %s", pendingRequest.buildUri(DownloadCache.this.settings), exc));
                    // For example, with the default maxRetries of 5, deferred failures one to four
                    // leave the entry pending, and the fifth makes retries equal 5 and delivers
                    // the error.
                    pendingRequest.retries++;
                } else {
                    Logger2.d(DownloadCache.tag, String.format("Error downloading %s: %s", pendingRequest.buildUri(DownloadCache.this.settings), exc));
                }
                // Callbacks hear of a failure at once, or for a deferred attempt only when retries
                // reaches exactly maxRetries. Otherwise the entry stays pending with inFlight
                // false, and the next request() for the key goes back to the network.
                if (!deferred || pendingRequest.retries == pendingRequest.fetchRequest.maxRetries) {
                    deliverResult(pendingRequest.fetchRequest.key, null, exc);
                }
            }

            public void handleResult(byte[] bytes) {
                // inFlight stays true through the cache write, so new requests for this key keep
                // joining instead of fetching again.
                storeAndDeliver(pendingRequest, bytes);
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((byte[]) result);
            }
        });
    }

    /**
     * Wraps IOException in a RuntimeException so the write can run inside call(), which declares
     * no checked exception; the failure reaches the write callback's onFailure.
     */
    private void writeFile(byte[] bytes, File file) {
        try {
            FileUtils.writeBytes(bytes, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void storeAndDeliver(final PendingRequest pendingRequest, final byte[] bytes) {
        Tasks.executeWithCallback(Tasks.ioExecutor, new Callable() {

            public com.google.protobuf.ByteString call() {
                DownloadCache.this.writeFile(bytes, DownloadCache.this.getCacheFile(pendingRequest.fetchRequest.key));
                // The delivered ByteString is a separate copy of the downloaded array, not a view
                // of the file just written.
                return com.google.protobuf.ByteString.copyFrom(bytes);
            }
        }, new Callback() {

            @Override
            public void onFailure(Exception exc) {
                // A failed cache write is logged, and the downloaded bytes are still delivered.
                Logger2.logException(DownloadCache.tag, exc);
                // The cache write's own result is lost on failure, so the bytes are copied again
                // from the downloaded array.
                pendingRequest.inFlight = false;
                deliverResult(pendingRequest.fetchRequest.key, com.google.protobuf.ByteString.copyFrom(bytes), null);
            }

            public void handleResult(com.google.protobuf.ByteString byteString) {
                pendingRequest.inFlight = false;
                deliverResult(pendingRequest.fetchRequest.key, byteString, null);
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((com.google.protobuf.ByteString) result);
            }
        });
    }

    private void deliverResult(String key, com.google.protobuf.ByteString byteString, Exception exc) {
        // Removing the entry before the callbacks run means a callback that calls request() for
        // the same key gets a new entry and a new disk read. A missing entry is logged as an
        // IllegalStateException and nothing is delivered.
        PendingRequest pendingRequest = (PendingRequest) this.pending.remove(key);
        if (pendingRequest == null) {
            Logger2.logException(tag, new IllegalStateException());
            return;
        }
        // Iterate over a copy of the callbacks
        Iterator iterator = com.google.common.collect.ImmutableList.copyOf(pendingRequest.callbacks).iterator();
        while (iterator.hasNext()) {
            ((FetchCallback) iterator.next()).onResult(pendingRequest.fetchRequest.key, byteString, exc);
        }
    }
}
