/*
 * Wraps server calls in static methods that report to this package's Callback (onResult/onError).
 * Search, object fetch and the uploads go to the signed-in account's user API from SyncerManager.
 * Small adapter callbacks forward onResult and turn onException into onError. The checksum,
 * payload, partial, minidump and metrics calls instead run an HTTP PUT on Exec's HTTP executor
 * through the two private putAsync overloads. The typed overload serialises a protobuf request and
 * parses the reply with a given parser. The byte overload builds the URL and headers when the
 * request is sent.
 */
package com.syrovio.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.core.util.HttpRequest;
import com.syrovio.core.util.MediaTypes;
import com.syrovio.core.util.UrlEncoding;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api.DeviceVersion;
import com.syrovio.proto.api;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

/**
 * The server calls that the older screens and the older sync loops make statically. The calls
 * that the account's syncer has go through its API; the sync loops' own calls put the request
 * bytes the database builds to the server named in Prefs, signed with the saved access token.
 */
public final class Api {
    private Api() {
    }

    /** The device version that requests carry, from the signed-in account's API. */
    public static DeviceVersion getDeviceVersion() {
        // Read from the current syncer on every call rather than cached here.
        return SyncerManager.getUnsafe().getUserApi().getDeviceVersion();
    }

    public static void searchAsync(api.SearchRequest.Builder request,
            final Callback<api.SearchResponse> callback) {
        // The user API reports through the util Callback (onResult/onException); this adapter maps
        // onException onto the core Callback's onError, so callers keep one interface.
        SyncerManager.getUnsafe().getUserApi().searchAsync(request,
                new com.syrovio.core.util.Callback<api.SearchResponse>() {
                    @Override
                    public void onResult(api.SearchResponse result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onException(Exception ex) {
                        callback.onError(ex);
                    }
                });
    }

    public static Map<String, String> getAuthHeaders() {
        // The token is read from Prefs on each call; putAsync calls this inside its Callable, so
        // the token current at send time is used.
        return HttpRequest.getAuthHeaders(Prefs.getAccessToken());
    }

    public static String websocketUrl() {
        return Prefs.getWebsocketUrl();
    }

    public static String urlEncode(String s) {
        return UrlEncoding.urlEncode(s);
    }

    public static void httpGetAsync(final URL url, final Map<String, String> headers,
            Callback<byte[]> callback) {
        // The blocking HttpRequest.execute runs on Exec's HTTP executor, and invokeAsync hands its
        // return value or thrown exception to the callback; a GET sends a null body.
        Exec.invokeAsync(Exec.kHttpExecutor, new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return HttpRequest.execute(HttpRequest.Method.GET, Uri.parse(url.toString()),
                        headers, null);
            }
        }, callback);
    }

    public static void partialAsync(Callback<byte[]> callback) {
        // Sends a zero-length body with no content type; the reply bytes go to the callback
        // unparsed.
        putAsync("/partial", RequestBody.create(new byte[0], null), callback);
    }

    public static void checksumFilterAsync(byte[] request, Callback<byte[]> callback) {
        // The caller has already encoded the protobuf bytes, which are sent as they are with the
        // protobuf media type; checksumAsync and savePayloadsAsync have the same shape.
        putAsync("/checksum-filter", RequestBody.create(request, MediaTypes.MEDIA_TYPE_PROTOBUF),
                callback);
    }

    public static void checksumAsync(byte[] request, Callback<byte[]> callback) {
        putAsync("/checksum", RequestBody.create(request, MediaTypes.MEDIA_TYPE_PROTOBUF),
                callback);
    }

    public static void savePayloadsAsync(byte[] request, Callback<byte[]> callback) {
        putAsync("/save-payloads", RequestBody.create(request, MediaTypes.MEDIA_TYPE_PROTOBUF),
                callback);
    }

    public static void minidumpAsync(api.MinidumpRequest.Builder request,
            Callback<api.MinidumpResponse> callback) {
        // Passing the response parser makes the callback receive a parsed MinidumpResponse, or
        // onError if the bytes don't parse.
        putAsync("/minidump", request.build(), api.MinidumpResponse.parser(), callback);
    }

    public static void recordMetricsAsync(api.RecordMetricsRequest.Builder request,
            Callback<api.GenericResponse> callback) {
        putAsync("/record-metrics", request.build(), api.GenericResponse.parser(), callback);
    }

    public static void getObjectAsync(ByteString id,
            final Callback<Pair<api.ObjectResponse, byte[]>> callback) {
        SyncerManager.getUnsafe().getUserApi().getObjectAsync(id,
                new com.syrovio.core.util.Callback<Pair<api.ObjectResponse, byte[]>>() {
                    @Override
                    public void onResult(Pair<api.ObjectResponse, byte[]> result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onException(Exception ex) {
                        callback.onError(ex);
                    }
                });
    }

    /** Sends the verification email again, through the app's API (a null email: the account's). */
    public static void resendVerificationAsync(String email,
            final com.syrovio.core.util.Callback<api.ResendVerificationResponse> callback) {
        // This call goes through the app component's API instead, whose fetch Callback uses
        // onSuccess/onFailure; both are forwarded to the util Callback the caller passed.
        com.syrovio.docs.App.getInstance().getAppComponent().api().resendVerification(
                email, new app.fetch.Callback<api.ResendVerificationResponse>() {
                    @Override
                    public void onSuccess(api.ResendVerificationResponse result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onException(e);
                    }
                });
    }

    /** Uploads an image of the thread; the callback gets the response bytes as text. */
    public static void uploadImageAsync(String name, Bitmap bitmap, ByteString threadId,
            final Callback<String> callback) {
        SyncerManager.getUnsafe().getUserApi().uploadImageAsync(name, bitmap, threadId,
                new com.syrovio.core.util.Callback<Pair<String, byte[]>>() {
                    @Override
                    public void onResult(Pair<String, byte[]> result) {
                        // Only the reply bytes are used, decoded with the platform default
                        // charset; the string half of the pair is dropped.
                        callback.onResult(new String(result.second));
                    }

                    @Override
                    public void onException(Exception ex) {
                        callback.onError(ex);
                    }
                });
    }

    /** Uploads an image as a file of the thread; the callback gets the parsed upload response. */
    public static void uploadFileAsync(String name, Bitmap bitmap, ByteString threadId,
            final Callback<api.FileUploadResponse> callback) {
        // Same upload call as uploadImageAsync; only the handling of the reply differs.
        SyncerManager.getUnsafe().getUserApi().uploadImageAsync(name, bitmap, threadId,
                new com.syrovio.core.util.Callback<Pair<String, byte[]>>() {
                    @Override
                    public void onResult(Pair<String, byte[]> result) {
                        try {
                            // A parse failure is reported through onError instead of being thrown
                            // out of onResult.
                            callback.onResult(api.FileUploadResponse.parseFrom(result.second));
                        } catch (Exception e) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onException(Exception ex) {
                        callback.onError(ex);
                    }
                });
    }

    /**
     * Imports downloaded file bytes as a new document: they are written to a cache file under the
     * file's name (which the upload shows), and the account's API uploads that file.
     */
    public static void importFileAsync(byte[] data, String filename, String mimeType,
            com.syrovio.core.util.Callback<api.ImportFileResponse> callback) {
        java.io.File dir = new java.io.File(com.syrovio.docs.App.getInstance().getCacheDir(), "imports");
        // Slashes become underscores so the name cannot point into a subdirectory; for example
        // "a/b.pdf" is written as imports/a_b.pdf. An earlier file of the same name is
        // overwritten.
        java.io.File file = new java.io.File(dir, filename.replace('/', '_'));
        try {
            // The result of mkdirs is not checked; if the directory is missing, the write below
            // throws, and the IOException goes to the callback before any upload starts.
            dir.mkdirs();
            com.google.common.io.Files.write(data, file);
        } catch (java.io.IOException e) {
            callback.onException(e);
            return;
        }
        // The upload reads the file through its Uri; the cache file is not removed here.
        SyncerManager.getUnsafe().getUserApi().importFileAsync(Uri.fromFile(file), mimeType, callback);
    }

    private static <T extends MessageLite> void putAsync(String path, MessageLite request,
            final Parser<T> parser, final Callback<T> callback) {
        // MediaTypes.requestBody encodes the message and the byte overload does the transport;
        // this wrapper only parses the reply.
        putAsync(path, MediaTypes.requestBody(request), new Callback<byte[]>() {
            @Override
            public void onResult(byte[] result) {
                try {
                    // Parse errors become onError, so the caller sees the same failure path as a
                    // network error.
                    callback.onResult(parser.parseFrom(result));
                } catch (Exception e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(t);
            }
        });
    }

    private static void putAsync(final String path, final RequestBody body,
            Callback<byte[]> callback) {
        Exec.invokeAsync(Exec.kHttpExecutor, new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                // The path follows "/2" on the base URL from Prefs; for example "/checksum"
                // becomes apiBaseUrl + "/2/checksum". The server and headers are read when the
                // task runs, not when it is queued.
                return HttpRequest.execute(HttpRequest.Method.PUT,
                        Uri.parse(Prefs.getServer().apiBaseUrl + "/2" + path), getAuthHeaders(),
                        body);
            }
        }, callback);
    }
}

