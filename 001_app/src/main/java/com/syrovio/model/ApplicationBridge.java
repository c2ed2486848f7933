/*
 * Bridges a native engine to Java: it forwards sync, update and lifecycle calls into
 * ApplicationJni, and receives callbacks from native code through JniCallbacks for HTTP fetches,
 * API calls, change sets and request cancellation. Fetches are grouped by a numeric id whose
 * RequestState records whether new requests are accepted and which HTTP requests are in flight, so
 * stopAcceptingRequests can cancel them. Change sets from native code are parsed and pushed to
 * LocalDataStore. Callback failures go to handleJniError, which crashes the process for Errors and
 * only logs other throwables.
 */
package com.syrovio.model;

import app.fetch.ServerConfig;
import com.google.protobuf.ByteString;
import app.fetch.HttpRequest;
import com.syrovio.core.util.Protos;
import app.fetch.RequestBodies;
import app.fetch.StreamUtils;
import app.fetch.ThreadUtils;
import app.fetch.Logger2;
import okhttp3.RequestBody;
import app.proto.ChangeLog;
import app.proto.TransferCommand;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Connects {@link ApplicationJni} to HTTP requests, the local store and the API layer.
 */
class ApplicationBridge {
    private static final String TAG = Logger2.tag(ApplicationBridge.class);

    private final String domain;
    private final ApplicationJni jni;
    private final LocalDataStore store;
    private final ServerConfig config;
    private final ApiRequests settings;
    /**
     * Maps a request-group id to its RequestState; it is read and written only from JniCallbacks
     * code that holds the JniCallbacks monitor.
     */
    private final Map requestStates = Maps.newHashMap();
    private final ByteString session;

    /**
     * The native side is built with a JniCallbacks instance, so every callback it makes routes
     * back into this bridge's fields; it also gets the store's database and the CDN base URL from
     * config.
     */
    ApplicationBridge(ByteString sessionId, ApiRequests settings, LocalDataStore store,
                      String domain, String host, ServerConfig config) {
        this.session = sessionId;
        this.settings = settings;
        this.store = store;
        this.domain = domain;
        this.config = config;

        this.jni = new ApplicationJni(new JniCallbacks(), store.getDatabase(),
                                      config.getCdnBaseUrl(), host);
    }

    /**
     * Lazily creates state for an id, so an id first seen here starts out accepting requests.
     * There is no locking here; each caller holds the JniCallbacks monitor.
     */
    private RequestState getOrCreateRequestState(long id) {
        RequestState state = (RequestState) this.requestStates.get(id);
        if (state == null) {
            state = new RequestState();
            this.requestStates.put(id, state);
        }
        return state;
    }

    static int getSignOutReason(byte[] unused) {
        return ApplicationJni.GetSignOutReason(unused);
    }

    /**
     * Must run off the main thread; a null request reaches native code as a null array rather than
     * an empty one.
     */
    boolean processRequest(ByteString request, long[] requestIds) {
        ThreadUtils.assertNotMainThread();

        byte[] requestProto = request == null ? null : request.toByteArray();
        return this.jni.backgroundUpdate(requestProto, requestIds);
    }

    void fillBuffers(int varcharProtoId, byte[] unused, boolean[] mayNeedUseRawBytes,
                     byte[][] unused2, byte[][] output) {
        this.jni.callHandler(varcharProtoId, unused, mayNeedUseRawBytes, unused2, output);
    }

    /**
     * Copies the native bytes into a ByteString, keeping a null result as null.
     */
    ByteString loadDataToJsString(long messageProtoId, int uniqueId) {
        byte[] serialized = this.jni.loadDataToJsString(messageProtoId, uniqueId);
        return serialized == null ? null : ByteString.copyFrom(serialized);
    }

    void startBackgroundUpdating() {
        this.jni.startBackgroundUpdatingLogged();
    }

    void savePayloads(double delayMs) {
        this.jni.savePayloads();
    }

    void stopUpdating(boolean continueSavingPayloads) {
        this.jni.stopUpdating(continueSavingPayloads);
    }

    void updateFromEditor(long unused, byte[][] messageProtos) {
        this.jni.updateFromEditor(unused, messageProtos);
    }

    void start() {
        this.jni.startUpdating();
    }

    void stop() {
        this.jni.stopAndDelete();
    }

    /**
     * Must run off the main thread; the command enum crosses the boundary as its wire number, and
     * a null signature as a null array.
     */
    boolean updateFromNetwork(byte[] name, TransferCommand command,
                            ByteString signature) {
        ThreadUtils.assertNotMainThread();

        return this.jni.updateFromNetwork(name, command.getNumber(),
                                          signature == null ? null : signature.toByteArray());
    }

    ApplicationJni getJni() {
        return this.jni;
    }

    boolean updateInbox() {
        return this.jni.updateInbox();
    }

    /**
     * Errors are treated as fatal and handed to the default uncaught handler on the current
     * thread; any other throwable is logged, wrapped, and swallowed, so the callback returns
     * normally.
     */
    private void handleJniError(Throwable unused) {
        if ((unused instanceof Error)) {
            Logger2.e(TAG, "Crashing due to JNI boundary issue", new WrappedException(unused));
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                                unused);
        } else {
            Logger2.logException(TAG, new WrappedException(unused));
        }
    }

    /**
     * Callbacks invoked by native code. The fetch and parse callbacks catch every Throwable so
     * nothing propagates back across the JNI boundary.
     */
    private class JniCallbacks implements ApplicationJniDelegate
    {
        private JniCallbacks() {}

        /**
         * Returns null without sending anything when the id has stopped accepting; otherwise the
         * request is registered as pending for the duration of execute(). HTTP status failures are
         * thrown to fetch2.
         */
        private byte[] performFetch(long id, HttpRequest.HttpMethod method, String url, RequestBody requestBody,
                                    boolean signed, boolean compressed) throws HttpRequest.HttpStatusException {
            byte[] response;
            Map headers = Collections.emptyMap();
            if (signed) {
                headers = HttpRequest.authHeaders(ApplicationBridge.this.domain);
            }
            if (compressed) {
                headers.put("Content-Encoding", "gzip");
            }
            HttpRequest http = new HttpRequest(method, url, headers, requestBody, null);
            // Checking accepting and adding to pending under one lock means stopAcceptingRequests,
            // which uses the same monitor, either sees this request to cancel it or has already
            // made this check fail.
            synchronized (this) {
                RequestState state = ApplicationBridge.this.getOrCreateRequestState(id);
                if (state.accepting) {
                    state.pending.add(http);
                } else {
                    return null;
                }
            }
            try {
                response = http.execute();
                return response;
            } finally {
                // Removal runs whether execute() returns or throws, so pending lists only requests
                // still in flight.
                synchronized (this) {
                    ApplicationBridge.this.getOrCreateRequestState(id).pending.remove(http);
                }
            }
        }

        /**
         * HTTP status errors go to the API layer with the URL and session and become a null
         * result; other exceptions propagate to the calling callback.
         */
        private byte[] fetch2(long id, HttpRequest.HttpMethod method, String url, RequestBody body,
                              boolean signed, boolean compressed) {
            try {
                Logger2.d(TAG, "fetch(id=" + id + ", method=" + method +
                                        ", url=\"" + url + "\")");
                return performFetch(id, method, url, body, signed, compressed);
            } catch (HttpRequest.HttpStatusException ex) {
                ApplicationBridge.this.settings.handleHttpError(ex, url, ApplicationBridge.this.session);
                return null;
            }
        }

        @Override
        public void clientShouldSignOut() {
            try {
                Logger2.logException(ApplicationBridge.TAG, new UnsupportedOperationException("ClientShouldSignOut()"));
            } catch (Throwable t) {
                ApplicationBridge.this.handleJniError(t);
            }
        }

        /**
         * Parses the native change-set bytes and hands the result to the store; a parse failure is
         * routed to handleJniError instead of reaching native code.
         */
        @Override
        public void applyChanges(byte[] changeSetProto) {
            try {
                ChangeLog.ChangeSet changeSet =
                        Protos.parse(
                                ChangeLog.ChangeSet.getDefaultInstance().getParserForType(), changeSetProto);
                store.notifyChanges(changeSet);
            } catch (Throwable t) {
                ApplicationBridge.this.handleJniError(t);
            }
        }

        @Override
        public synchronized void resumeAcceptingRequests(long unused) {
            Logger2.d(TAG, "ResumeAcceptingRequests(" + unused + ")");
            ApplicationBridge.RequestState accumulator =
                    ApplicationBridge.this.getOrCreateRequestState(unused);
            accumulator.accepting = true;
        }

        @Override
        public synchronized void stopAcceptingRequests(long unused) {
            Logger2.d(TAG, "StopAcceptingRequests(" + unused + ")");
            ApplicationBridge.RequestState accumulator =
                    ApplicationBridge.this.getOrCreateRequestState(unused);
            for (HttpRequest http : (List<HttpRequest>) accumulator.pending) {
                http.cancel2();
            }
            accumulator.pending.clear();
            accumulator.accepting = false;
        }

        @Override
        public byte[] getDeviceVersionBytes() {
            return ApplicationBridge.this.settings.getClientState().toByteArray();
        }

        @Override
        public byte[] getUrl(long id, String url, boolean signed) {
            try {
                return fetch2(id, HttpRequest.HttpMethod.GET, url, null, signed, false);
            } catch (Throwable t) {
                ApplicationBridge.this.handleJniError(t);
                return null;
            }
        }

        /**
         * Builds the URL from '/' plus the fragment and the server config, then sends the body as
         * a signed protobuf PUT.
         */
        @Override
        public byte[] callApi(long id, String urlFragment,
                                              byte[] body, boolean compressed) {
            try {
                String urlString = ApiRequester.buildUrl('/' + urlFragment, null,
                                                         ApplicationBridge.this.config).toString();

                RequestBody compressor;
                boolean didCompress;
                // Only bodies of at least 1 KiB are gzipped
                if ((compressed) && (body.length >= 1024)) {
                    compressor = RequestBody.create(StreamUtils.gzip(body), RequestBodies.PROTOBUF);
                    didCompress = true;
                } else {
                    compressor = RequestBody.create(body, RequestBodies.PROTOBUF);
                    didCompress = false;
                }
                // The header flag is didCompress rather than compressed: with compressed set, a
                // 1500-byte body is gzipped and sent with Content-Encoding gzip, while a 500-byte
                // body is sent raw with no such header.
                return fetch2(id, HttpRequest.HttpMethod.PUT, urlString, compressor,
                           true, didCompress);
            } catch (Throwable t) {
                ApplicationBridge.this.handleJniError(t);
            }
            return null;
        }
    }

    public static class WrappedException extends RuntimeException {
        public WrappedException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * accepting starts true, so fetches for an id are allowed until stopAcceptingRequests is
     * called for it.
     */
    private static class RequestState {
        public List pending = Lists.newArrayList();
        public boolean accepting = true;
    }
}
