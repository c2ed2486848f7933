/*
 * Turns each server API call into a blocking HTTP request run on the shared httpExecutor, then
 * hands the parsed protobuf, raw bytes or saved file to a caller's Callback. Public methods wrap a
 * private byte-fetching or download helper in a Callable, and most go through runRequest.
 * runRequest must be called on the main thread, reads the ModelStore token before dispatch and
 * drops success results if that token is no longer valid when the request finishes. HTTP failures
 * are routed through handleHttpError, which can schedule a logout on the main thread and swallow
 * the error. Every request carries auth headers for the single account held in user, and uploads,
 * file imports and downloads also add a device version header.
 */
package com.syrovio.model;

import com.syrovio.docs.App;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.syrovio.docs.login.LoginManager;
import com.google.common.base.Preconditions;
import app.ui3.ContentUriCache;
import com.google.protobuf.ByteString;
import app.fetch.Callback;
import app.fetch.FileUtils;
import app.fetch.HttpRequest;
import app.fetch.HttpRequest.HttpStatusException;
import app.fetch.StreamUtils;
import app.fetch.Tasks;
import app.fetch.ThreadUtils;
import app.fetch.UrlCodec;
import app.io.Closeables;
import app.fetch.Logger2;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import app.proto.SettingsProto;
import com.syrovio.proto.api.SignOutReason;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import static app.fetch.HttpRequest.HttpMethod.GET;
import static app.fetch.HttpRequest.HttpMethod.POST;
import static app.fetch.HttpRequest.HttpMethod.PUT;
import static app.fetch.RequestBodies.FORM_URLENCODED;
import static app.fetch.RequestBodies.fromForm;
import static app.fetch.RequestBodies.fromStream;
import static app.fetch.Tasks.httpExecutor;
import static okhttp3.MultipartBody.MIXED;
import static com.syrovio.proto.api.SignOutReason.Code.VALID_TOKEN;

/**
 * Sends requests to the server API on a background executor and delivers the parsed responses
 * to callbacks.
 */
public class ApiRequests {
    private static final String TAG = Logger2.tag(ApiRequests.class);

    /**
     * Low-level requester that ensure a proper request is sent up.
     */
    private final ApiRequester apiClient;
    /**
     * Account whose access token goes into every request's headers, and whose metrics and syncer
     * handleHttpError consults when a request fails.
     */
    private final ByteString user;
    private final boolean enabled;
    /**
     * Receives the logout call, with the status from checkToken, when handleHttpError finds a
     * token the server rejects.
     */
    private final LoginManager accountManager;

    /**
     * Keeps the given requester and account; nothing is sent until a public request method is
     * called.
     */
    public ApiRequests(ApiRequester apiRequester, ByteString user, boolean enabled,
                       LoginManager accountManager) {
        apiClient = apiRequester;
        this.user = user;
        this.enabled = enabled;
        this.accountManager = accountManager;
    }

    /**
     * Runs on the executor thread for getObject; sends the object request as a protobuf PUT body
     * and returns the raw response, and any failure from executeSync propagates to runRequest's
     * failure path.
     */
    private byte[] fetchObjectBytes(String objectId) {
        SettingsProto.Event.Builder req = SettingsProto.Event.newBuilder().setPage(apiClient.getBaseRequest());
        // Ids of this length are sent as summary ids, all others as labels.
        if (objectId.length() == 12) {
            // For example, an id of exactly 12 characters lands here; one of 11 or 13 characters
            // goes to setLabel.
            req.setSummary(objectId);
        } else {
            req.setLabel(objectId);
        }

        Uri uri = apiClient.buildUri("/get-object", null);
        return HttpRequest.executeSync(PUT, uri, accountHeaders(), fromStream(req.build()));
    }

    /**
     * With no response body there is nothing to inspect, so the token is treated as valid and no
     * sign-out follows; otherwise the body is parsed by SyncSession.tokenStatusOf.
     */
    private static SignOutReason.Code checkToken(HttpStatusException exception) {
        byte[] httpResponse = exception.getBody();
        if (httpResponse == null) {
            return SignOutReason.Code.VALID_TOKEN;
        }
        return SyncSession.tokenStatusOf(httpResponse);
    }

    /**
     * The form holds api=2 and params, a one-element JSON array whose object carries the link
     * under url and folderId under name. The uri parameter is reused to hold the endpoint address
     * only after the link has been serialized, so the order of these steps matters.
     */
    private byte[] uploadFromBoxBytes(Uri uri, String folderId) {
        JSONObject doc = new JSONObject(ImmutableMap.of("url", uri.toString(), "name", folderId));
        JSONArray params = new JSONArray(Collections.singletonList(doc));
        ImmutableMap args = ImmutableMap.of("params", params.toString(), "api", "2");

        uri = apiClient.buildUri("/upload-from-box", null);
        return HttpRequest.executeSync(POST, uri, deviceHeaders(), fromForm(args));
    }

    /**
     * Same form shape as uploadFromBoxBytes, but the link goes under the key link instead of url,
     * and the request goes to the dropbox endpoint.
     */
    private byte[] uploadFromDropboxBytes(Uri uri, String name) {
        JSONObject doc = new JSONObject(ImmutableMap.of("link", uri.toString(), "name", name));
        JSONArray params = new JSONArray(Collections.singletonList(doc));
        ImmutableMap args = ImmutableMap.of("params", params.toString(), "api", "2");

        uri = apiClient.buildUri("/upload-from-dropbox", null);
        return HttpRequest.executeSync(POST, uri, deviceHeaders(), fromForm(args));
    }

    /**
     * Sends a mixed multipart body with api=2. uploadFromUri adds the file part and returns a copy
     * held by ContentUriCache; the finally block deletes that copy whether the POST succeeds or
     * throws.
     */
    private byte[] uploadNewDocumentBytes(Uri path, String filename) {
        Uri uri = apiClient.buildUri("/upload-new-document", null);
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MIXED).addFormDataPart("api", "2");
        Uri copy = ApiRequester.uploadFromUri(mb, "file", path, filename);

        try {
            return HttpRequest.executeSync(POST, uri, deviceHeaders(), mb.build());
        } finally {
            ContentUriCache.deleteCopy(copy);
        }
    }

    /**
     * The token is read on the main thread before the work is queued, so if ModelStore no longer
     * accepts it when the request finishes, the success result is logged and dropped instead of
     * delivered. Failures are not gated by the token: HttpStatusException goes to handleHttpError,
     * and when that returns true the callback receives neither onSuccess nor onFailure; any other
     * exception is logged and then passed on.
     */
    private void runRequest(final String name, Callable r, final Callback callback) {
        ThreadUtils.assertMainThread();
        final ModelStore.SyncerToken token = ModelStore.getEngineToken();
        Tasks.executeWithCallback(httpExecutor, r, new Callback() {
            @Override
            public void onSuccess(Object result) {
                if (ModelStore.isTokenValid(token)) {
                    callback.onSuccess(result);
                } else {
                    Logger2.w(TAG, "User logged out, suppressing callback: " + name);
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (error instanceof HttpStatusException) {
                    if (handleHttpError((HttpStatusException) error, name, user)) {
                        return;
                    }
                } else {
                    // Only non-HTTP errors are logged here; HTTP errors get their logging and
                    // metrics from handleHttpError.
                    Logger2.e(TAG, error);
                }
                callback.onFailure(error);
            }
        });
    }

    /**
     * Sends the given url as the single name in an Envelope with the base request header, by PUT,
     * and returns the unparsed body for requestAccess to parse.
     */
    private byte[] requestAccessBytes(String url) {
        SettingsProto.Envelope req = SettingsProto.Envelope.newBuilder()
                .setHeader(apiClient.getBaseRequest())
                .addNames(url)
                .build();
        Uri uri = apiClient.buildUri("/request-access", null);
        return HttpRequest.executeSync(PUT, uri, accountHeaders(), fromStream(req));
    }

    /**
     * Writes the response into the public Downloads folder as filename.extension and returns that
     * file, or null if any step throws. The media scan in finally runs only on success, because
     * the catch resets file to null before finally runs.
     */
    private File saveDownload(String filename, String extension, final byte[] httpResponse) {
        File file = null;
        try {
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloads.mkdirs();

            // Strip characters that are not allowed in file names.
            filename = filename.trim().replaceAll("[|?*<\":>+/']+", "");
            file = new File(downloads, filename + "." + extension);
            FileUtils.writeBytes(httpResponse, file);
            return file;
        } catch (Exception e) {
            Logger2.e(TAG, e);
            // A failed download is not handed to the media scanner.
            file = null;
        } finally {
            if (file != null) {
                // Registers the file with the media scanner so that other apps can see it.
                MediaScannerConnection.scanFile(App.getInstance(), new String[]{file.toString()}, null, null);
            }
        }
        return null;
    }

    /**
     * The caller's builder gets its limits set to the base request in place before it is built and
     * sent by PUT.
     */
    private byte[] searchBytes(SettingsProto.Settings2.Builder builder) {
        Uri uri = apiClient.buildUri("/search", null);
        builder.setLimits(apiClient.getBaseRequest());
        return HttpRequest.executeSync(PUT, uri, accountHeaders(), fromStream(builder.build()));
    }

    /**
     * Reads the whole content into memory before building the request, so large files are fully
     * buffered; the stream is closed in finally even if reading fails. The media type comes from
     * the resolver, and the parts are thread, attachments=proto and the file itself.
     */
    private byte[] uploadFileBytes(ContentResolver resolver, String name, Uri uri, ByteString threadId) throws FileNotFoundException {
        MediaType type = MediaType.parse(resolver.getType(uri));
        InputStream in = resolver.openInputStream(uri);
        byte[] data;
        try {
            data = kotlin.io.ByteStreamsKt.readBytes(in);
        } finally {
            Closeables.closeStreamQuietly(in);
        }
        Uri requestUri = apiClient.buildUri("/upload-files", null);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MIXED)
                .addFormDataPart("thread", threadId.toStringUtf8())
                .addFormDataPart("attachments", "proto")
                .addFormDataPart("file", name, RequestBody.create(data, type));
        return HttpRequest.executeSync(POST, requestUri, deviceHeaders(), builder.build());
    }

    /**
     * Same multipart shape as uploadFileBytes, but the file part is filled from the bitmap by
     * ApiRequester.uploadBitmap under the part name file.
     */
    private byte[] uploadBitmapBytes(String name, Bitmap bitmap, ByteString threadId) {
        Uri uri = apiClient.buildUri("/upload-files", null);
        MultipartBody.Builder mb = new MultipartBody.Builder()
                .setType(MIXED)
                .addFormDataPart("thread", threadId.toStringUtf8())
                .addFormDataPart("attachments", "proto");
        ApiRequester.uploadBitmap(mb, "file", bitmap, name);
        return HttpRequest.executeSync(POST, uri, deviceHeaders(), mb.build());
    }

    /**
     * Differs from uploadBitmapBytes in the endpoint, in sending use_binary_pbs=1 in place of
     * attachments, and in naming the bitmap part blob.
     */
    private byte[] uploadImageBytes(String name, Bitmap bitmap, ByteString threadId) {
        Uri uri = apiClient.buildUri("/upload-image", null);
        MultipartBody.Builder mb = new MultipartBody.Builder()
                .setType(MIXED)
                .addFormDataPart("thread", threadId.toStringUtf8())
                .addFormDataPart("use_binary_pbs", "1");
        ApiRequester.uploadBitmap(mb, "blob", bitmap, name);
        return HttpRequest.executeSync(POST, uri, deviceHeaders(), mb.build());
    }

    /**
     * Sends the thread under thread_id rather than thread, with use_binary_pbs=1, and lets
     * ApiRequester.uploadVideo add the blob part read through the resolver.
     */
    private byte[] uploadVideoBytes(ContentResolver resolver, String name, Uri uri, ByteString threadId) throws FileNotFoundException {
        Uri requestUri = apiClient.buildUri("/upload-video", null);
        MultipartBody.Builder mb = new MultipartBody.Builder()
                .setType(MIXED)
                .addFormDataPart("thread_id", threadId.toStringUtf8())
                .addFormDataPart("use_binary_pbs", "1");
        ApiRequester.uploadVideo(mb, resolver, "blob", name, uri);
        return HttpRequest.executeSync(POST, requestUri, deviceHeaders(), mb.build());
    }

    /**
     * Posts the export form to endpoint/threadId and saves the reply as a file. Only non-null
     * fields are sent, and for_print=1 only when forPrint is true, so a call with just sync set
     * sends the single pair s=<sync>. The url-encoded form is gzip-compressed and the
     * Content-Encoding header says so. Every exception, HTTP errors included, becomes a null
     * return, so runRequest sees a success with a null File and handleHttpError is never reached
     * from here.
     */
    private File buildPdf(String threadId, String sync, String filename, String endpoint, String extension,
                          String html, String printOptions, String printOptionsBinary, String blobIds, boolean forPrint) {
        byte[] response;
        try {
            Map<String, String> form = new HashMap<>();
            if (sync != null) {
                form.put("s", sync);
            }
            if (html != null) {
                form.put("document_html", html);
            }
            if (printOptions != null) {
                form.put("print_options", printOptions);
            }
            if (printOptionsBinary != null) {
                form.put("print_options_binary", printOptionsBinary);
            }
            if (blobIds != null) {
                form.put("blob_ids", blobIds);
            }
            if (forPrint) {
                form.put("for_print", "1");
            }

            Uri uri = apiClient.buildUri("/" + endpoint + "/" + threadId, Collections.emptyMap());
            RequestBody compressedBody = RequestBody.create(
                    StreamUtils.gzip(UrlCodec.buildQuery(form).getBytes()),
                    FORM_URLENCODED
            );

            Map<String, String> headers = deviceHeaders();
            // This put needs the map returned by deviceHeaders to accept writes.
            headers.put("Content-Encoding", "gzip");

            response = HttpRequest.executeSync(POST, uri, headers, compressedBody);
        } catch (Exception e) {
            Logger2.e(TAG, "Failed to download PDF.");
            return null;
        }

        return saveDownload(filename, extension, response);
    }


    /**
     * Delegates to the requester; gives the same value as getBaseRequest.
     */
    public com.syrovio.proto.api.DeviceVersion getClientState() {
        return apiClient.getBaseRequest();
    }

    /**
     * Account headers plus the encoded base request under the device version header, used by the
     * uploads, file imports and downloads. The put needs the map from accountHeaders to accept
     * writes.
     */
    private Map deviceHeaders() {
        Map map = accountHeaders();
        map.put("X-Quip-Device-Version", apiClient.encodeBaseRequest());
        return map;
    }


    /**
     * Looks up the access token for user in MultiAccount on each call, so a request uses whichever
     * token is stored when it runs on the executor.
     */
    private Map accountHeaders() {
        return HttpRequest.authHeaders(MultiAccount.instance().getAccessTokenForUserId(user));
    }

    /**
     * The result is a Pair of the parsed Record3 and the bytes of its info data, so the callback
     * gets the record and its payload without parsing again.
     */
    public void getObject(final ByteString objectId, Callback callback) {
        runRequest("get-object", new Callable<Pair>() {
            @Override
            public Pair call() throws Exception {
                SettingsProto.Record3 response = SettingsProto.Record3.parseFrom(fetchObjectBytes(objectId.toStringUtf8()));
                return Pair.create(response, response.getInfo().getData().toByteArray());
            }
        }, callback);
    }

    /**
     * Handles an http error and signs the user out when the server reports an invalid token.
     *
     * @param error        the error that caused the failure
     * @param action       the action being carried out
     * @param fromIfAnyDoc the account the failed request was made for
     * @return true if the caller should cancel handling of the error.
     */
    public boolean handleHttpError(HttpStatusException error, String action, ByteString fromIfAnyDoc) {
        // Server errors, status 500 and above, are counted for the account before the token check;
        // for example, a 503 records server_error with status "503", and the same error can still
        // lead to a sign-out below.
        int status = error.getStatusCode();
        if (status >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
            MetricsHub.forAccount(fromIfAnyDoc).recordEventWithAttributes("server_error",
                    ImmutableMap.of("status", String.valueOf(status)));
        }

        // A 200 carried by an HttpStatusException returns false, so runRequest passes it on to the
        // callback as an ordinary failure.
        if (status == HttpURLConnection.HTTP_OK) {
            return false;
        } else if (checkToken(error) != VALID_TOKEN) {
            // Any token status other than VALID_TOKEN counts as an authentication error; a missing
            // body never gets here, since checkToken maps it to VALID_TOKEN.
            String e = "Authentication error, signing out: " + action;
            Logger2.w(TAG, e);
            Logger2.i(TAG, e);
            // The logout decision is deferred to the main thread, where the syncer for the account
            // is looked up. True is returned at once, so the caller drops the error even if that
            // later check decides not to sign out. checkToken runs again there to get the reason
            // passed to logout.
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    DocumentSyncer syncer = ModelStore.getSyncer(fromIfAnyDoc);
                    // Only sign out when a syncer exists and is either not embedded or still holds a valid token.
                    if (syncer != null && (!syncer.isEmbeddedMode() || ModelStore.isTokenValid(syncer.getObjectCache()))) {
                        accountManager.logout(checkToken(error));
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Imports a file shared by link through the box endpoint; the callback gets the parsed
     * Config2.
     */
    public void importBox(final Uri uri, final String name, Callback callback) {
        runRequest("import-box", new Callable<SettingsProto.Config2>() {
            @Override
            public SettingsProto.Config2 call() throws Exception {
                return SettingsProto.Config2.parseFrom(uploadFromBoxBytes(uri, name));
            }
        }, callback);
    }

    /**
     * Like importBox, but through the dropbox endpoint.
     */
    public void importDropbox(final Uri uri, final String name, Callback callback) {
        runRequest("import-dropbox", new Callable<SettingsProto.Config2>() {
            @Override
            public SettingsProto.Config2 call() throws Exception {
                return SettingsProto.Config2.parseFrom(uploadFromDropboxBytes(uri, name));
            }
        }, callback);
    }

    /**
     * Uploads local content from uri as a new document; the callback gets the parsed Config2.
     */
    public void importFile(final Uri uri, final String name, Callback callback) {
        runRequest("import-file", new Callable<SettingsProto.Config2>() {
            @Override
            public SettingsProto.Config2 call() throws Exception {
                return SettingsProto.Config2.parseFrom(uploadNewDocumentBytes(uri, name));
            }
        }, callback);
    }

    /**
     * Sets the base request header on the caller's builder on the executor thread, then lets
     * apiClient.request send it and parse a Bundle2 with the supplied parser. The builder is
     * changed in place, so the caller must not change it while the request runs.
     */
    public void importLocalAddressBook(final SettingsProto.PageList.Builder builder, Callback callback) {
        runRequest("import-local-address-book", new Callable<SettingsProto.Bundle2>() {
            @Override
            public SettingsProto.Bundle2 call() {
                builder.setHeader(apiClient.getBaseRequest());
                return apiClient.request("/import-local-address-book", null, accountHeaders(), builder.build(),
                        SettingsProto.Bundle2.getDefaultInstance().getParserForType());
            }
        }, callback);
    }

    /**
     * Same pattern as importLocalAddressBook, with the base request set through setAddress.
     */
    public void importServiceAddressBook(final SettingsProto.Config3.Builder builder, Callback callback) {
        runRequest("import-service-address-book", new Callable<SettingsProto.Bundle2>() {
            @Override
            public SettingsProto.Bundle2 call() {
                builder.setAddress(apiClient.getBaseRequest());
                return apiClient.request("/import-service-address-book", null, accountHeaders(), builder.build(),
                        SettingsProto.Bundle2.getDefaultInstance().getParserForType());
            }
        }, callback);
    }

    /**
     * Same pattern, setting the base request through setDetail and parsing an Envelope5.
     */
    public void invite(final SettingsProto.Bundle3.Builder builder, Callback callback) {
        runRequest("invite", new Callable<SettingsProto.Envelope5>() {
            @Override
            public SettingsProto.Envelope5 call() {
                builder.setDetail(apiClient.getBaseRequest());
                return apiClient.request("/invite", null, accountHeaders(), builder.build(),
                        SettingsProto.Envelope5.getDefaultInstance().getParserForType());
            }
        }, callback);
    }

    /**
     * Bypasses runRequest: there is no main-thread check, the result is not gated by the
     * ModelStore token, and HTTP errors reach the callback without going through handleHttpError.
     * The body lists each id from getAllAccountUserIds except the one getUserId returns, and the
     * result passed on is null.
     */
    public void registerForNotifications(final String deviceToken, Callback callback) {
        Tasks.executeWithCallback(httpExecutor, new Callable<Void>() {
            @Override
            public Void call() {
                SettingsProto.Envelope6.Builder builder = SettingsProto.Envelope6.newBuilder()
                        .setHeader(apiClient.getBaseRequest())
                        .setOptions(apiClient.buildClientInfo());
                Set<ByteString> userIds = MultiAccount.instance().getAllAccountUserIds();
                ByteString current = MultiAccount.instance().getUserId();
                // For example, with accounts A, B and C and B current, the items are A and C, in
                // the set's iteration order.
                for (ByteString id : userIds) {
                    if (!id.equals(current)) {
                        builder.addItems(id);
                    }
                }

                apiClient.request("/register-for-notifications", null, accountHeaders(),
                        builder.build(),
                        SettingsProto.Settings4.getDefaultInstance().getParserForType());
                return null;
            }
        }, callback);
    }

    /**
     * Also bypasses runRequest, so there is no main-thread check, token gating or sign-out
     * handling; the callback gets the parsed Settings4.
     */
    public void requestAccess(final String objectId, Callback callback) {
        Tasks.executeWithCallback(httpExecutor, new Callable<SettingsProto.Settings4>() {
            @Override
            public SettingsProto.Settings4 call() throws Exception {
                return SettingsProto.Settings4.parseFrom(requestAccessBytes(objectId));
            }
        }, callback);
    }

    /**
     * The caller's builder has its limits set before sending; the callback gets the parsed Batch.
     */
    public void search(final SettingsProto.Settings2.Builder builder, Callback callback) {
        runRequest("search", new Callable<SettingsProto.Batch>() {
            @Override
            public SettingsProto.Batch call() throws Exception {
                return SettingsProto.Batch.parseFrom(searchBytes(builder));
            }
        }, callback);
    }

    /**
     * Sends a PageRequest holding only the base request header and parses a Settings3.
     */
    public void upgrade(Callback callback) {
        runRequest("upgrade", new Callable<SettingsProto.Settings3>() {
            @Override
            public SettingsProto.Settings3 call() {
                return apiClient.request("/upgrade", null, accountHeaders(),
                        SettingsProto.PageRequest.newBuilder().setHeader(apiClient.getBaseRequest()).build(),
                        SettingsProto.Settings3.getDefaultInstance().getParserForType());
            }
        }, callback);
    }

    /**
     * Uploads content from the resolver as an attachment on threadId; the callback gets the parsed
     * Batch2.
     */
    public void uploadFile(final ContentResolver resolver, final String name, final Uri uri, final ByteString threadId,
                           Callback callback) {
        runRequest("upload-file", new Callable<SettingsProto.Batch2>() {
            @Override
            public SettingsProto.Batch2 call() throws Exception {
                return SettingsProto.Batch2.parseFrom(uploadFileBytes(resolver, name, uri, threadId));
            }
        }, callback);
    }

    /**
     * Uses the action name upload-file, the same as uploadFile, in log and sign-out messages; the
     * callback gets the parsed Batch2.
     */
    public void uploadBitmap(final String name, final Bitmap bitmap, final ByteString threadId, Callback callback) {
        runRequest("upload-file", new Callable<SettingsProto.Batch2>() {
            @Override
            public SettingsProto.Batch2 call() throws Exception {
                return SettingsProto.Batch2.parseFrom(uploadBitmapBytes(name, bitmap, threadId));
            }
        }, callback);
    }

    /**
     * The response bytes are not parsed; they are the second element of a Pair whose first element
     * is always null.
     */
    public void uploadImage(final String name, final Bitmap bitmap, final ByteString threadId, Callback callback) {
        runRequest("upload-image", new Callable<Pair<Void, byte[]>>() {
            @Override
            public Pair<Void, byte[]> call() {
                byte[] response = uploadImageBytes(name, bitmap, threadId);
                return new Pair<>(null, response);
            }
        }, callback);
    }

    /**
     * Like uploadImage, the callback gets a Pair of null and the raw response bytes.
     */
    public void uploadVideo(final ContentResolver resolver, final String name, final Uri uri, final ByteString threadId,
                            Callback callback) {
        runRequest("upload-video", new Callable<Pair<Void, byte[]>>() {
            @Override
            public Pair<Void, byte[]> call() throws FileNotFoundException {
                byte[] response = uploadVideoBytes(resolver, name, uri, threadId);
                return new Pair<>(null, response);
            }
        }, callback);
    }

    /**
     * Sets the header on the caller's builder and parses an Envelope4.
     */
    public void addContacts(final SettingsProto.Request3.Builder builder, Callback callback) {
        runRequest("add-contacts", new Callable<SettingsProto.Envelope4>() {
            @Override
            public SettingsProto.Envelope4 call() {
                builder.setHeader(apiClient.getBaseRequest());
                return apiClient.request("/add-contacts", null, accountHeaders(), builder.build(),
                        SettingsProto.Envelope4.getDefaultInstance().getParserForType());
            }
        }, callback);
    }

    /**
     * The empty-id check throws IllegalArgumentException on the caller's thread before anything is
     * queued. Download failures do not reach onFailure: downloadOffice returns null, which is
     * delivered as a success.
     */
    public void downloadExcel(final String threadId, final String sync, final String filename, Callback callback) {
        Preconditions.checkArgument(!TextUtils.isEmpty(threadId));

        runRequest("download-excel", new Callable<File>() {
            @Override
            public File call() {
                return downloadOffice(threadId, sync, filename, "xlsx", "xlsx");
            }
        }, callback);
    }


    /**
     * Fetches endpoint/threadId with query s=sync by GET and saves it; for example, endpoint docx,
     * threadId T and sync S request /docx/T with s=S. ImmutableMap.of rejects null values, so a
     * null sync throws inside the try and, like any HTTP or network error, ends as a null return.
     */
    File downloadOffice(String threadId, String sync, String filename, String endpoint, String extension) {
        byte[] response;
        try {
            Uri uri = apiClient.buildUri("/" + endpoint + "/" + threadId, ImmutableMap.of("s", sync));
            response = HttpRequest.executeSync(GET, uri, deviceHeaders(), null);
        } catch (Exception e) {
            Logger2.d(TAG, "Failed to download PDF.");
            return null;
        }
        return saveDownload(filename, extension, response);
    }

    /**
     * Same empty-id check as downloadExcel. The file is built through buildPdf with endpoint and
     * extension pdf, so optional fields left null are left out of the form.
     */
    public void downloadPdf(final String threadId, final String sync, final String filename,
                            final String html, final String printOptions, final String printOptionsBinary, final String blobIds,
                            final boolean forPrint, Callback callback) {
        Preconditions.checkArgument(!TextUtils.isEmpty(threadId));

        runRequest("download-pdf", new Callable<File>() {
            @Override
            public File call() {
                return buildPdf(threadId, sync, filename, "pdf", "pdf", html, printOptions, printOptionsBinary, blobIds, forPrint);
            }
        }, callback);
    }

    /**
     * Word counterpart of downloadExcel, using endpoint and extension docx.
     */
    public void downloadWord(final String threadId, final String sync, final String filename, Callback callback) {
        Preconditions.checkArgument(!TextUtils.isEmpty(threadId));

        runRequest("download-word", new Callable<File>() {
            @Override
            public File call() {
                return downloadOffice(threadId, sync, filename, "docx", "docx");
            }
        }, callback);
    }

    /**
     * Delegates to the requester; gives the same value as getClientState.
     */
    public com.syrovio.proto.api.DeviceVersion getBaseRequest() {
        return apiClient.getBaseRequest();
    }
}
