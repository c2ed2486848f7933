/*
 * Wraps a native application object, forwarding lifecycle, update and handler calls to it, and
 * hands it a delegate through which native code performs HTTP requests, applies data changes and
 * asks for sign-out. The constructor builds the native object from the delegate, the database's
 * native handle, the CDN base URL and a native config string. Native code tags each network
 * request with an instance id, and per-id state records the in-flight requests and whether new
 * ones are accepted, so stopAcceptingRequests can cancel everything for that id. Throwables raised
 * in delegate callbacks are caught before they return into native code: they are logged, and
 * Errors are also passed to the default uncaught exception handler.
 */
package com.syrovio.model;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.HttpRequest;
import com.syrovio.core.util.IoUtils;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.MediaTypes;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.syncer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Exposes {@link ApplicationJni} native methods in a safe way.
 */
class ApplicationJniWrapper {
    private static final String TAG = Logging.tag(ApplicationJniWrapper.class);

    /**
     * Wraps any throwable caught in a delegate callback, so the log shows that it came from the
     * native boundary.
     */
    public static class JniBoundaryException extends RuntimeException {
        public JniBoundaryException(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Created once in the constructor; each instance method below forwards to it.
     */
    private final ApplicationJni _applicationJni;
    private final ByteString _userId;
    private final UserApi _userApi;
    private final Database _database;
    private final String _accessToken;
    private final ServerConfig _serverConfig;
    /**
     * Keyed by native instance id. getApiInstance creates entries on first use, and this code
     * never removes them. The map is read and written only while holding the Delegate's lock.
     */
    private final Map<Long, ApiInstance> _idToApi = Maps.newHashMap();

    ApplicationJniWrapper(ByteString userId, UserApi userApi, Database database, String accessToken,
                          String nativeConfig, ServerConfig serverConfig) {
        _userId = userId;
        _userApi = userApi;
        _database = database;
        _accessToken = accessToken;
        _serverConfig = serverConfig;

        // Delegate is an inner class, so native callbacks can reach this wrapper's token, config,
        // database and request map.
        _applicationJni =
                new ApplicationJni(new Delegate(), database.getJni(), serverConfig.getCdnBaseUrl(), nativeConfig);
    }

    ApplicationJni wrapped() {
        return _applicationJni;
    }

    void stopAndDelete() {
        _applicationJni.stopAndDelete();
    }

    void startUpdating() {
        _applicationJni.startUpdating();
    }

    void startBackgroundUpdating() {
        _applicationJni.startBackgroundUpdatingLogged();
    }

    void stopUpdating(boolean sync) {
        _applicationJni.stopUpdating(sync);
    }

    boolean updateInbox() {
        return _applicationJni.updateInbox();
    }

    boolean backgroundUpdate(ByteString remoteMessage, long[] seenHints) {
        // Must be called off the main thread. A null remoteMessage reaches native code as a null
        // array.
        Loopers.checkOffMainThread();
        byte[] remoteMessageBytes = (remoteMessage == null ? null : remoteMessage.toByteArray());
        return _applicationJni.backgroundUpdate(remoteMessageBytes, seenHints);
    }

    void savePayloads(double deadline) {
        _applicationJni.savePayloads();
    }

    boolean updateFromNetwork(byte[] serverData, syncer.Source.Type source, ByteString remoteMessage) {
        Loopers.checkOffMainThread();
        // The source enum is passed to native code as its protobuf number.
        return _applicationJni.updateFromNetwork(serverData, source.getNumber(),
                remoteMessage == null ? null : remoteMessage.toByteArray());
    }

    void callHandler(
            int requestType, byte[] serializedRequest, boolean[] requestPureness, byte[][] responses, byte[][] errors) {
        _applicationJni.callHandler(requestType, serializedRequest, requestPureness, responses, errors);
    }

    ByteString loadDataToJsString(long byteOffset, int length) {
        byte[] data = _applicationJni.loadDataToJsString(byteOffset, length);
        // A null from native code is returned as null instead of being wrapped.
        return data == null ? null : Strs.newLiteralByteStringUnsafe(data);
    }

    void updateFromEditor(long idCode, byte[][] updates) {
        _applicationJni.updateFromEditor(idCode, updates);
    }

    // ---------------------------------------------------------------------------------------------
    // Static calls in JNI:
    // ---------------------------------------------------------------------------------------------

    static int getSignOutReason(byte[] errors) {
        // Static, so it needs no wrapper instance; errors is handed straight to native code.
        return ApplicationJni.GetSignOutReason(errors);
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers:
    // ---------------------------------------------------------------------------------------------

    private ApiInstance getApiInstance(long instanceId) {
        // An unseen id gets a new entry, so a fetch or resume for a new id starts in the accepting
        // state. Callers must hold the Delegate's lock because the HashMap is not thread-safe.
        ApiInstance instance = _idToApi.get(instanceId);
        if (instance == null) {
            instance = new ApiInstance();
            _idToApi.put(instanceId, instance);
        }
        return instance;
    }

    private void handleJniBoundaryThrowable(Throwable throwable) {
        // Errors are treated as fatal. Other throwables are only logged, so the callback can still
        // return its fallback value to native code.
        if (throwable instanceof Error) {
            // Errors are handed to the default uncaught exception handler instead of being swallowed.
            Logging.e(TAG, "Crashing due to JNI boundary issue", new JniBoundaryException(throwable));
            Thread.currentThread().getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), throwable);
        } else {
            Logging.logException(TAG, new JniBoundaryException(throwable));
        }
    }

    // =============================================================================================
    // Classes:
    // =============================================================================================

    /**
     * Delegate method implementations, called by JNI.
     */
    private class Delegate implements ApplicationJniDelegate {

        /**
         * Cancels every in-flight request for the id and blocks new ones until
         * resumeAcceptingRequests. doFetch checks the flag under the same lock, so no request can
         * be registered between the cancel and the flag change.
         */
        @Override
        public synchronized void stopAcceptingRequests(long instanceId) {
            Logging.d(TAG, "StopAcceptingRequests(" + instanceId + ")");
            ApiInstance instance = getApiInstance(instanceId);
            for (HttpRequest r : instance._requests) {
                r.cancel();
            }
            // doFetch also removes each request in its finally block. Removing a request that is
            // already gone just returns false.
            instance._requests.clear();
            instance._accepting = false;
        }

        @Override
        public synchronized void resumeAcceptingRequests(long instanceId) {
            Logging.d(TAG, "ResumeAcceptingRequests(" + instanceId + ")");
            // Creates the entry if it is absent; new entries already accept requests.
            getApiInstance(instanceId)._accepting = true;
        }

        @Override
        public byte[] getDeviceVersionBytes() {
            return _userApi.getDeviceVersion().toByteArray();
        }

        @Override
        public byte[] callApi(long instanceId, String path, byte[] requestBytes, boolean gzip) {
            try {
                // A slash is prepended to path before the URL is built from the server config.
                String url = ApiRequester.buildUrl('/' + path, null, _serverConfig).toString();
                RequestBody data;
                boolean sentGzip;
                // Only bodies of at least 1024 bytes are gzipped, so a 500-byte body is sent raw
                // even when gzip is requested. sentGzip tells doFetch to add the Content-Encoding
                // header.
                if (gzip && requestBytes.length >= 1024) {
                    data = RequestBody.create(IoUtils.gzip(requestBytes), MediaTypes.MEDIA_TYPE_PROTOBUF);
                    sentGzip = true;
                } else {
                    data = RequestBody.create(requestBytes, MediaTypes.MEDIA_TYPE_PROTOBUF);
                    sentGzip = false;
                }
                // API calls always use PUT and are always authenticated.
                return fetch(instanceId, HttpRequest.Method.PUT, url, data, true, sentGzip);
            } catch (Throwable throwable) {
                handleJniBoundaryThrowable(throwable);
                return null;
            }
        }

        @Override
        public byte[] getUrl(long instanceId, String url, boolean authenticated) {
            try {
                RequestBody data = null;
                boolean sentGzip = false;
                // A GET has no body and is never gzipped; the caller decides whether it is
                // authenticated.
                return fetch(instanceId, HttpRequest.Method.GET, url, data, authenticated, sentGzip);
            } catch (Throwable throwable) {
                handleJniBoundaryThrowable(throwable);
                return null;
            }
        }

        private byte[] fetch(long instanceId, HttpRequest.Method method, String url,
                             RequestBody data, boolean authenticated, boolean sentGzip) {
            try {
                Logging.d(TAG, "fetch(id=" + instanceId + ", method=" + method + ", url=\"" + url + "\")");
                return doFetch(instanceId, method, url, data, authenticated, sentGzip);
            } catch (HttpRequest.HttpException e) {
                _userApi.handleApiHttpException(e, url, _userId);
                return null;
            }
        }

        private byte[] doFetch(long instanceId, HttpRequest.Method method, String url,
                               RequestBody data, boolean authenticated, boolean sentGzip)
                throws HttpRequest.HttpException {
            // Starts as an empty map, which the auth headers replace when the request is
            // authenticated.
            Map<String, String> header = Collections.<String, String>emptyMap();
            if (authenticated) {
                header = HttpRequest.getAuthHeaders(_accessToken);
            }
            if (sentGzip) {
                header.put("Content-Encoding", "gzip");
            }
            // The request is built before the lock is taken, so only the accepting check and
            // registration run under it.
            HttpRequest request = new HttpRequest(method, url, header, data, null);
            final byte[] response;
            synchronized (this) {
                ApiInstance instance = getApiInstance(instanceId);
                // A stopped instance gets null, the same result native code sees for a failed
                // request.
                if (!instance._accepting) {
                    return null;
                }
                instance._requests.add(request);
            }
            try {
                // Runs outside the lock, so stopAcceptingRequests can run during execution and
                // cancel this request.
                response = request.execute();
            } finally {
                // Always deregisters the request, even if execute throws, so finished or failed
                // requests do not build up in the list.
                synchronized (this) {
                    getApiInstance(instanceId)._requests.remove(request);
                }
            }
            return response;
        }

        @Override
        public void applyChanges(byte[] changesDataBytes) {
            try {
                // Parses the change set serialized by native code and forwards it to the database.
                syncer.ChangesData changesData = Protos.parse(
                        syncer.ChangesData.getDefaultInstance().getParserForType(), changesDataBytes);
                _database.onDataChanged(changesData);
            } catch (Throwable throwable) {
                handleJniBoundaryThrowable(throwable);
            }
        }

        @Override
        public void clientShouldSignOut() {
            try {
                // A sign-out request from native code is only logged as unsupported; no sign-out
                // happens here.
                Logging.logException(TAG, new UnsupportedOperationException("ClientShouldSignOut()"));
            } catch (Throwable throwable) {
                handleJniBoundaryThrowable(throwable);
            }
        }
    }

    /**
     * Per-instance request state. Both fields are read and written only under the Delegate's lock.
     */
    private static class ApiInstance {
        List<HttpRequest> _requests = Lists.newArrayList();
        /**
         * Starts true, so an id first seen through a fetch accepts requests.
         */
        boolean _accepting = true;
    }

}
