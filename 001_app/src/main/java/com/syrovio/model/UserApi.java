/*
 * Wraps the server's HTTP API for one signed-in user. Each public Async method builds a protobuf,
 * multipart or form request, runs it on HTTP_EXECUTOR and reports the parsed response to a
 * Callback. All of them except requestAccessAsync and registerForNotificationsAsync go through
 * invokeAsyncWithLogout. That wrapper captures the SyncerManager token on the main thread,
 * discards results that arrive after the active syncer has changed, and sends HTTP errors to
 * handleApiHttpException, which may post a logout to the main thread. Every request is authorized
 * with the access token MultiAccount holds for the user id given at construction; uploads, imports
 * and exports also carry an encoded device-version header. Export downloads are written into the
 * public Downloads directory and handed to the media scanner.
 */
package com.syrovio.model;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.collect.ImmutableMap.of;
import static com.syrovio.boot.Logging.d;
import static com.syrovio.boot.Logging.e;
import static com.syrovio.boot.Logging.logException;
import static com.syrovio.boot.Logging.w;
import static com.syrovio.core.util.Exec.HTTP_EXECUTOR;
import static com.syrovio.core.util.Exec.invokeAsync;
import static com.syrovio.core.util.HttpRequest.Method.GET;
import static com.syrovio.core.util.HttpRequest.Method.POST;
import static com.syrovio.core.util.HttpRequest.Method.PUT;
import static com.syrovio.core.util.Loopers.checkOnMainThread;
import static com.syrovio.core.util.Loopers.postMain;
import static com.syrovio.model.SyncerManager.isSameSyncer;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.ContentResolvers;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.FileUtil;
import com.syrovio.core.util.HttpRequest;
import com.syrovio.core.util.HttpRequest.HttpException;
import com.syrovio.core.util.IoUtils;
import com.syrovio.core.util.MediaTypes;
import com.syrovio.core.util.UrlEncoding;
import com.syrovio.docs.App;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.SyncerManager.Token;
import com.syrovio.proto.api.AccessRequest;
import com.syrovio.proto.api.AddContactsRequest;
import com.syrovio.proto.api.AddContactsResponse;
import com.syrovio.proto.api.DeviceVersion;
import com.syrovio.proto.api.FileUploadResponse;
import com.syrovio.proto.api.GenericResponse;
import com.syrovio.proto.api.ImportAddressBookResponse;
import com.syrovio.proto.api.ImportFileResponse;
import com.syrovio.proto.api.ImportLocalAddressBookRequest;
import com.syrovio.proto.api.ImportServiceAddressBookRequest;
import com.syrovio.proto.api.InviteRequest;
import com.syrovio.proto.api.InviteResponse;
import com.syrovio.proto.api.ObjectRequest;
import com.syrovio.proto.api.ObjectResponse;
import com.syrovio.proto.api.RegisterForNotificationsRequest;
import com.syrovio.proto.api.SearchRequest;
import com.syrovio.proto.api.SearchResponse;
import com.syrovio.proto.api.SignOutReason;
import com.syrovio.proto.api.UpgradeRequest;
import com.syrovio.proto.api.UpgradeResponse;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserApi {
  private static final String TAG = Logging.tag(UserApi.class);

  private final ApiRequester _api;
  private final ByteString _userId;
  private final LoginManager _loginManager;

  /**
   * Keeps the requester that builds URIs and sends protobuf requests, the user id whose access
   * token authorizes every call, and the login manager that handleApiHttpException uses to sign
   * out.
   */
  public UserApi(
      ApiRequester api,
      ByteString userId,
      boolean allowAnonymousAccountsForTestingPurpose,
      LoginManager loginManager) {
    _api = api;
    _userId = userId;
    _loginManager = loginManager;
  }

  /**
   * Returns the same base request that the builders below set as their device version; getObject
   * and upgradeAsync read it through this method.
   */
  public DeviceVersion getDeviceVersion() {
    return _api.getBaseRequest();
  }

  /**
   * Executes the given callable on the HTTP_EXECUTOR, reporting success/failure to the callback.
   * Results are dropped if the user has logged out in the meantime.
   */
  private <V> void invokeAsyncWithLogout(
      final String name, Callable<V> callable, final Callback<V> callback) {
    // Must be called on the main thread. The token is read here, before the work is queued, so it
    // identifies the syncer that was active when the request was made.
    checkOnMainThread();
    final Token token = SyncerManager.getToken();
    invokeAsync(
        HTTP_EXECUTOR,
        callable,
        new Callback<V>() {
          @Override
          public void onResult(V result) {
            // A different token means the syncer changed while the request was in flight. The
            // result is logged and dropped, and the caller's callback never hears about this
            // request.
            if (SyncerManager.isSameSyncer(token)) {
              callback.onResult(result);
            } else {
              w(TAG, "User logged out, suppressing callback: " + name);
            }
          }

          @Override
          public void onException(Exception e) {
            // HTTP errors are not logged here. When handleApiHttpException returns true, it has
            // posted a logout and the caller gets neither a result nor an exception. When it
            // returns false, the exception falls through to the caller.
            if (e instanceof HttpException) {
              if (handleApiHttpException((HttpException) e, name, _userId)) {
                return;
              }
            } else {
              // Other failures, such as an InvalidProtocolBufferException from parseFrom, are
              // logged and then passed on.
              Logging.logException(TAG, e);
            }
            callback.onException(e);
          }
        });
  }

  /**
   * Returns true when the error is treated as an authentication failure and a logout has been
   * posted, and false when the caller should handle it. Example: a 503 with a null body first
   * records a server_error metric with status 503. getSignOutReason then gives VALID_TOKEN, so the
   * method returns false and no logout follows.
   */
  public boolean handleApiHttpException(
      final HttpException e, final String name, final ByteString userId) {
    int code = e.getCode();

    // Server-side failures are counted before, and regardless of, the sign-out decision.
    if (code >= 500) {
      Metrics.get(userId).recordMetric("server_error", of("status", String.valueOf(code)));
    }

    // Only a non-200 response whose body yields a reason other than VALID_TOKEN leads to logout. A
    // missing body always counts as VALID_TOKEN.
    if (code == 200 || getSignOutReason(e) == SignOutReason.Code.VALID_TOKEN) {
      return false;
    }
    String msg = "Authentication error, signing out: " + name;
    Logging.w(TAG, msg);
    Logging.logState(TAG, msg);

    // Logout runs on the main thread, and the syncer is looked up again there because it may
    // already be gone. A non-anonymous syncer is always logged out. An anonymous one is logged out
    // only while its token is still the current one, so an error from an earlier anonymous session
    // does not end the one now active.
    postMain(
        new Runnable() {
          @Override
          public void run() {
            Syncer syncer = SyncerManager.get(userId);
            if (syncer != null
                && (!syncer.isAnonymous() || isSameSyncer(syncer.getToken()))) {
              _loginManager.logout(getSignOutReason(e));
            }
          }
        });
    return true;
  }

  /**
   * A null body maps to VALID_TOKEN, which handleApiHttpException reads as no sign-out; a non-null
   * body is decoded by Application.getSignOutReason.
   */
  private static SignOutReason.Code getSignOutReason(HttpException e) {
    byte[] body = e.getBody();
    return body == null ? SignOutReason.Code.VALID_TOKEN : Application.getSignOutReason(body);
  }

  public void searchAsync(
      final SearchRequest.Builder request, Callback<SearchResponse> callback) {
    // The raw bytes from search() are parsed on the executor thread, so a malformed body reaches
    // the callback as onException.
    invokeAsyncWithLogout(
        "search",
        new Callable<SearchResponse>() {
          @Override
          public SearchResponse call() throws Exception {
            return SearchResponse.parseFrom(search(request));
          }
        },
        callback);
  }

  public void requestAccessAsync(final String id, Callback<GenericResponse> callback) {
    // Calls invokeAsync directly, so the result is delivered even after a logout, and HTTP errors
    // reach the callback without any sign-out check.
    invokeAsync(
        HTTP_EXECUTOR,
        new Callable<GenericResponse>() {
          @Override
          public GenericResponse call() throws Exception {
            return GenericResponse.parseFrom(requestAccess(id));
          }
        },
        callback);
  }

  /**
   * Registers this device for notifications using the current user's credentials, listing the
   * other accounts signed in on the device.
   */
  public void registerForNotificationsAsync(
      final String registrationId, Callback<Void> callback) {
    // Also bypasses invokeAsyncWithLogout, so neither the main-thread check, the token comparison
    // nor the sign-out handling applies here.
    invokeAsync(
        Exec.HTTP_EXECUTOR,
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            final RegisterForNotificationsRequest.Builder request =
                RegisterForNotificationsRequest.newBuilder();
            request.setDeviceVersion(_api.getBaseRequest());
            request.setAndroidDevice(_api.buildClientInfo());
            // The current user is left out, and because the ids come from a Set, each other
            // account is added once. With accounts A, B and C signed in and B current, the request
            // lists A and C.
            Set<ByteString> userIds = MultiAccount.instance().getAllAccountUserIds();
            ByteString currentUserId = MultiAccount.instance().getUserId();
            for (ByteString id : userIds) {
              if (!id.equals(currentUserId)) {
                request.addActiveDeviceUserIdsBytes(id);
              }
            }
            // The GenericResponse is parsed but discarded. Success is reported as a null result,
            // and failure as the exception thrown by request().
            UserApi.this._api.request(
                "/register-for-notifications",
                null,
                getAuthHeaders(),
                request.build(),
                GenericResponse.getDefaultInstance().getParserForType());
            return null;
          }
        },
        callback);
  }

  /** Calls get-object, returning the response and its syncer response bytes. */
  public void getObjectAsync(
      final ByteString id, Callback<Pair<ObjectResponse, byte[]>> callback) {
    invokeAsyncWithLogout(
        "get-object",
        new Callable<Pair<ObjectResponse, byte[]>>() {
          @Override
          public Pair<ObjectResponse, byte[]> call() throws Exception {
            // The id is decoded from UTF-8 before getObject chooses between secret path and id.
            // The second element of the pair is the embedded syncer response serialized back to
            // bytes.
            ObjectResponse response = ObjectResponse.parseFrom(getObject(id.toStringUtf8()));
            return Pair.create(response, response.getSyncerResponse().toByteArray());
          }
        },
        callback);
  }

  /** Calls the upgrade endpoint with this device's version. */
  public void upgradeAsync(Callback<UpgradeResponse> callback) {
    invokeAsyncWithLogout(
        "upgrade",
        new Callable<UpgradeResponse>() {
          @Override
          public UpgradeResponse call() throws Exception {
            // The request is built fresh from getDeviceVersion(), so no caller-owned builder is
            // touched.
            return _api.request(
                "/upgrade",
                null,
                getAuthHeaders(),
                UpgradeRequest.newBuilder().setDeviceVersion(getDeviceVersion()).build(),
                UpgradeResponse.getDefaultInstance().getParserForType());
          }
        },
        callback);
  }

  /** Uploads an in-memory bitmap. */
  public void uploadFileAsync(
      final String name,
      final Bitmap bitmap,
      final ByteString threadId,
      Callback<FileUploadResponse> callback) {
    // The bitmap is encoded on the executor thread by uploadFile, which builds the multipart form.
    invokeAsyncWithLogout(
        "upload-file",
        new Callable<FileUploadResponse>() {
          @Override
          public FileUploadResponse call() throws Exception {
            return FileUploadResponse.parseFrom(uploadFile(name, bitmap, threadId));
          }
        },
        callback);
  }

  /** Uploads a content resolver resource. */
  public void uploadFileAsync(
      final ContentResolver contentResolver,
      final String name,
      final Uri uri,
      final ByteString threadId,
      Callback<FileUploadResponse> callback) {
    invokeAsyncWithLogout(
        "upload-file",
        new Callable<FileUploadResponse>() {
          @Override
          public FileUploadResponse call() throws Exception {
            return FileUploadResponse.parseFrom(uploadFile(contentResolver, name, uri, threadId));
          }
        },
        callback);
  }

  /** Uploads an embedded image. */
  public void uploadImageAsync(
      final String name, final Bitmap bitmap, final ByteString threadId,
      Callback<Pair<String, byte[]>> callback) {
    invokeAsyncWithLogout(
        "upload-image",
        new Callable<Pair<String, byte[]>>() {
          @Override
          public Pair<String, byte[]> call() throws Exception {
            byte[] response = uploadImage(name, bitmap, threadId);
            // The first element is always null; only the unparsed response bytes are returned.
            return new Pair<>(null, response);
          }
        },
        callback);
  }

  /** Uploads a video. */
  public void uploadVideoAsync(
      final ContentResolver contentResolver,
      final String name,
      final Uri uri,
      final ByteString threadId,
      Callback<Pair<String, byte[]>> callback) {
    invokeAsyncWithLogout(
        "upload-video",
        new Callable<Pair<String, byte[]>>() {
          @Override
          public Pair<String, byte[]> call() throws Exception {
            byte[] response = uploadVideo(contentResolver, name, uri, threadId);
            // As in uploadImageAsync, the string half of the pair is null and the bytes are left
            // for the caller to parse.
            return new Pair<>(null, response);
          }
        },
        callback);
  }

  /** Sends an invite request. */
  public void inviteAsync(final InviteRequest.Builder request, Callback<InviteResponse> callback) {
    invokeAsyncWithLogout(
        "invite",
        new Callable<InviteResponse>() {
          @Override
          public InviteResponse call() throws Exception {
            // Sets the device version on the caller's own builder, so that builder is modified
            // when the callable runs. build() then takes the snapshot that is sent.
            request.setDeviceVersion(_api.getBaseRequest());
            return _api.request(
                "/invite",
                null,
                getAuthHeaders(),
                request.build(),
                InviteResponse.getDefaultInstance().getParserForType());
          }
        },
        callback);
  }

  /** Imports the local address book. */
  public void importLocalAddressBookAsync(final ImportLocalAddressBookRequest.Builder request,
      Callback<ImportAddressBookResponse> callback) {
    invokeAsyncWithLogout(
        "import-local-address-book",
        new Callable<ImportAddressBookResponse>() {
          @Override
          public ImportAddressBookResponse call() throws Exception {
            // Modifies the caller's builder in the same way as inviteAsync.
            request.setDeviceVersion(_api.getBaseRequest());
            return _api.request(
                "/import-local-address-book",
                null,
                getAuthHeaders(),
                request.build(),
                ImportAddressBookResponse.getDefaultInstance().getParserForType());
          }
        },
        callback);
  }

  /** Imports an address book from an external service. */
  public void importServiceAddressBookAsync(final ImportServiceAddressBookRequest.Builder request,
      Callback<ImportAddressBookResponse> callback) {
    invokeAsyncWithLogout(
        "import-service-address-book",
        new Callable<ImportAddressBookResponse>() {
          @Override
          public ImportAddressBookResponse call() throws Exception {
            // The caller's builder is modified here too, before build().
            request.setDeviceVersion(_api.getBaseRequest());
            return _api.request(
                "/import-service-address-book",
                null,
                getAuthHeaders(),
                request.build(),
                ImportAddressBookResponse.getDefaultInstance().getParserForType());
          }
        },
        callback);
  }

  /** Adds contacts. */
  public void addContactsAsync(final AddContactsRequest.Builder request,
      Callback<AddContactsResponse> callback) {
    invokeAsyncWithLogout(
        "add-contacts",
        new Callable<AddContactsResponse>() {
          @Override
          public AddContactsResponse call() throws Exception {
            // The same builder mutation happens here before the request is sent.
            request.setDeviceVersion(_api.getBaseRequest());
            return _api.request(
                "/add-contacts",
                null,
                getAuthHeaders(),
                request.build(),
                AddContactsResponse.getDefaultInstance().getParserForType());
          }
        },
        callback);
  }

  /** Downloads a file from Dropbox and creates a document from it. */
  public void importDropboxAsync(
      final Uri link, final String name, Callback<ImportFileResponse> callback) {
    invokeAsyncWithLogout(
        "import-dropbox",
        new Callable<ImportFileResponse>() {
          @Override
          public ImportFileResponse call() throws Exception {
            return ImportFileResponse.parseFrom(importDropbox(link, name));
          }
        },
        callback);
  }

  /** Downloads a file from Box and creates a document from it. */
  public void importBoxAsync(
      final Uri link, final String name, Callback<ImportFileResponse> callback) {
    invokeAsyncWithLogout(
        "import-box",
        new Callable<ImportFileResponse>() {
          @Override
          public ImportFileResponse call() throws Exception {
            return ImportFileResponse.parseFrom(importBox(link, name));
          }
        },
        callback);
  }

  /** Creates a document from an uploaded file from the local filesystem. */
  public void importFileAsync(
      final Uri content,
      final String mimetype,
      Callback<ImportFileResponse> callback) {
    invokeAsyncWithLogout(
        "import-file",
        new Callable<ImportFileResponse>() {
          @Override
          public ImportFileResponse call() throws Exception {
            // The argument named mimetype here is passed to importFile as its name parameter,
            // which forwards it unchanged to ApiRequester.uploadFromUri.
            return ImportFileResponse.parseFrom(importFile(content, mimetype));
          }
        },
        callback);
  }

  /** Searches the server for documents matching the given request using the /search endpoint. */
  private byte[] search(SearchRequest.Builder builder) throws HttpException {
    Uri uri = _api.buildUri("/search", null);
    // The device version travels inside the protobuf body, not as a header; the response bytes are
    // returned unparsed for searchAsync to decode.
    builder.setDeviceVersion(_api.getBaseRequest());
    return HttpRequest.execute(PUT, uri, getAuthHeaders(), MediaTypes.requestBody(builder.build()));
  }

  /** Sends a request to the server to request access to a thread. */
  private byte[] requestAccess(String id) throws HttpException {
    AccessRequest.Builder reqBuilder = AccessRequest.newBuilder();
    reqBuilder.setDeviceVersion(_api.getBaseRequest());
    // Each request carries exactly one object id.
    reqBuilder.addObjectIds(id);
    AccessRequest req = reqBuilder.build();
    Uri uri = _api.buildUri("/request-access", null);
    return HttpRequest.execute(PUT, uri, getAuthHeaders(), MediaTypes.requestBody(req));
  }

  private byte[] getObject(String id) throws HttpException {
    ObjectRequest.Builder requestBuilder = ObjectRequest.newBuilder();
    requestBuilder.setDeviceVersion(getDeviceVersion());
    // 12-character ids are treated as secret paths.
    if (id.length() == 12) {
      requestBuilder.setSecretPath(id);
    } else {
      // Any other length, including an empty string, is sent as an ordinary id.
      requestBuilder.setId(id);
    }
    Uri uri = _api.buildUri("/get-object", null);
    return HttpRequest.execute(PUT, uri, getAuthHeaders(),
        MediaTypes.requestBody(requestBuilder.build()));
  }

  /**
   * Reads the token from MultiAccount on every call rather than caching it, so each request uses
   * whatever token is held for _userId at that moment.
   */
  private Map<String, String> getAuthHeaders() {
    return HttpRequest.getAuthHeaders(
        MultiAccount.instance().getAccessTokenForUserId(_userId));
  }

  /**
   * Used by the multipart, form and export requests, which send the device version as an encoded
   * header instead of inside a protobuf body. The header is added to the map returned by
   * getAuthHeaders.
   */
  private Map<String, String> getAuthAndDeviceHeaders() {
    Map<String, String> headers = getAuthHeaders();
    headers.put("X-Quip-Device-Version", _api.encodeBaseRequest());
    return headers;
  }

  /** Uploads an in-memory bitmap. */
  private byte[] uploadFile(String name, Bitmap bitmap, ByteString threadId) throws HttpException {
    Uri uri = _api.buildUri("/upload-files", null);
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    // The form carries the thread id, an attachments field set to proto, and the bitmap as the
    // file part, encoded by ApiRequester.uploadBitmap.
    builder.addFormDataPart("thread", threadId.toStringUtf8());
    builder.addFormDataPart("attachments", "proto");
    ApiRequester.uploadBitmap(builder, "file", bitmap, name);
    return HttpRequest.execute(POST, uri, getAuthAndDeviceHeaders(), builder.build());
  }

  /** Uploads a content resolver resource. */
  private byte[] uploadFile(ContentResolver contentResolver, String name, Uri uri,
      ByteString threadId) throws Exception {
    // The part's media type comes from the resolver's type for the URI. The whole resource is read
    // into memory before the form is built, and the stream is closed in finally even when reading
    // fails.
    MediaType mediaType = MediaType.parse(contentResolver.getType(uri));
    InputStream in = contentResolver.openInputStream(uri);
    byte[] body;
    try {
      body = ByteStreams.toByteArray(in);
    } finally {
      Closeables.closeQuietly(in);
    }
    Uri transformedUri = _api.buildUri("/upload-files", null);
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("thread", threadId.toStringUtf8());
    builder.addFormDataPart("attachments", "proto");
    builder.addFormDataPart("file", name, RequestBody.create(body, mediaType));
    return HttpRequest.execute(POST, transformedUri, getAuthAndDeviceHeaders(), builder.build());
  }

  /** Uploads an embedded image. */
  private byte[] uploadImage(String name, Bitmap bitmap, ByteString threadId) throws HttpException {
    Uri uri = _api.buildUri("/upload-image", null);
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("thread", threadId.toStringUtf8());
    // Unlike uploadFile's form, this one sends use_binary_pbs set to 1 and names the image part
    // blob rather than file.
    builder.addFormDataPart("use_binary_pbs", "1");
    ApiRequester.uploadBitmap(builder, "blob", bitmap, name);
    return HttpRequest.execute(POST, uri, getAuthAndDeviceHeaders(), builder.build());
  }

  /** Uploads a video. */
  private byte[] uploadVideo(
      ContentResolver contentResolver, String name, Uri uri, ByteString threadId) throws Exception {
    Uri transformedUri = _api.buildUri("/upload-video", null);

    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    // This endpoint takes the thread as thread_id, unlike the thread field used by the
    // upload-files and upload-image forms.
    builder.addFormDataPart("thread_id", threadId.toStringUtf8());
    builder.addFormDataPart("use_binary_pbs", "1");
    ApiRequester.uploadVideo(builder, contentResolver, "blob", name, uri);

    return HttpRequest.execute(POST, transformedUri, getAuthAndDeviceHeaders(), builder.build());
  }

  /** Downloads a file from Dropbox and creates a document from it. */
  private byte[] importDropbox(Uri link, String name) throws HttpException {
    // The form has two fields: params and api set to 2. For a name of Notes.txt, params is a
    // one-element JSON array whose object has name Notes.txt and link set to the link's string
    // form.
    JSONObject params =
        new JSONObject(ImmutableMap.<String, Object>of("link", link.toString(), "name", name));
    JSONArray a = new JSONArray(Collections.<Object>singletonList(params));
    Map<String, String> m = ImmutableMap.of("params", a.toString(), "api", "2");
    Uri uri = _api.buildUri("/upload-from-dropbox", null);
    return HttpRequest.execute(POST, uri, getAuthAndDeviceHeaders(), MediaTypes.requestBody(m));
  }

  /** Downloads a file from Box and creates a document from it. */
  private byte[] importBox(Uri link, String name) throws HttpException {
    // Same form shape as importDropbox, except that the link goes under url instead of link and
    // the endpoint differs.
    JSONObject params = new JSONObject(ImmutableMap.<String, Object>of("url", link.toString(),
        "name", name));
    JSONArray a = new JSONArray(Collections.<Object>singletonList(params));
    Map<String, String> m = ImmutableMap.of("params", a.toString(), "api", "2");
    Uri uri = _api.buildUri("/upload-from-box", null);
    return HttpRequest.execute(POST, uri, getAuthAndDeviceHeaders(), MediaTypes.requestBody(m));
  }

  /** Creates a document from a file given by a content URI. */
  private byte[] importFile(Uri uri, String name) throws Exception {
    Uri transformedUri = _api.buildUri("/upload-new-document", null);
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("api", "2");

    // uploadFromUri adds the file part and returns a URI. That URI is passed to
    // ContentResolvers.uncacheContent in finally, whether the request succeeds or throws.
    Uri cachedUri = ApiRequester.uploadFromUri(builder, "file", uri, name);
    try {
      return HttpRequest.execute(POST, transformedUri, getAuthAndDeviceHeaders(), builder.build());
    } finally {
      ContentResolvers.uncacheContent(cachedUri);
    }
  }

  /**
   * Downloads an exported file using the given secret path and threadId.
   * @param exportType the export endpoint, e.g. xlsx or docx
   * @param extension the file extension for the downloaded file.
   */
  File downloadExportedFile(
      String threadId,
      String secretPath,
      String title,
      String exportType,
      String extension) {
    byte[] data;
    try {
      // The thread id goes into the path and the secret path is passed to buildUri as parameter s.
      // With exportType xlsx and thread abc, the path is /xlsx/abc.
      Uri uri =
          _api.buildUri(
              "/" + exportType + "/" + threadId,
              ImmutableMap.of("s", secretPath));
      data = HttpRequest.execute(GET, uri, getAuthAndDeviceHeaders(), null);
    } catch (Exception e) {
      d(TAG, "Failed to download PDF.");
      return null;
    }
    return saveExportedFileToDisk(title, extension, data);
  }

  /**
   * Uses a gzipped POST instead of GET so that the document html and print options need not fit
   * in the URL string.
   *
   * @param exportType the export endpoint, e.g. pdf
   * @param extension the file extension for the downloaded file.
   */
  private File downloadExportedFileUsingPost(
      String threadId,
      String secretPath,
      String title,
      String exportType,
      String extension,
      String documentHtml,
      String printOptions,
      String printOptionsBinary,
      String blobIds,
      boolean forPrint) {
    byte[] data;
    try {
      // Each null argument is left out of the form, and for_print is sent, as 1, only when true.
      Map<String, String> params = new HashMap<String, String>();
      if (secretPath != null) {
        params.put("s", secretPath);
      }
      if (documentHtml != null) {
        params.put("document_html", documentHtml);
      }
      if (printOptions != null) {
        params.put("print_options", printOptions);
      }
      if (printOptionsBinary != null) {
        params.put("print_options_binary", printOptionsBinary);
      }
      if (blobIds != null) {
        params.put("blob_ids", blobIds);
      }
      if (forPrint) {
        params.put("for_print", "1");
      }

      // Nothing goes into the query; the secret path travels in the compressed body instead.
      Uri uri = _api.buildUri("/" + exportType + "/" + threadId, Collections.<String, String>emptyMap());
      byte[] encodedBody = UrlEncoding.urlEncodeParams(params).getBytes();
      // The form is URL-encoded and then gzipped, and the Content-Encoding header set below
      // declares that compression for the body.
      byte[] gzipEncodedBody = IoUtils.gzip(encodedBody);
      RequestBody body = RequestBody.create(gzipEncodedBody, MediaTypes.MEDIA_TYPE_FORM_URLENCODED);
      Map<String, String> headers = getAuthAndDeviceHeaders();
      headers.put("Content-Encoding", "gzip");
      data = HttpRequest.execute(POST, uri, headers, body);
    } catch (Exception e) {
      // As in downloadExportedFile, a failure yields null rather than an exception, though here it
      // is logged at error level.
      e(TAG, "Failed to download PDF.");
      return null;
    }
    return saveExportedFileToDisk(title, extension, data);
  }

  /**
   * Writes into the shared public Downloads directory, creating it if needed, and returns the
   * written file, or null on any failure.
   */
  private File saveExportedFileToDisk(
      String title, String extension, byte[] data) {
    File localFile = null;
    try {
      File storeDirectory =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      storeDirectory.mkdirs();
      // Runs of the characters | ? * < > : + / ' and the double quote are removed after trimming.
      // For example, the title Q3: Plan? becomes Q3 Plan and is saved as Q3 Plan.pdf. A title made
      // only of such characters leaves just .pdf, and a null title throws inside the try and
      // yields null.
      String fileName = title.trim().replaceAll("[|?*<\":>+/']+", "");
      localFile = new File(storeDirectory, fileName + "." + extension);
      FileUtil.writeAtomic(data, localFile);
      return localFile;
    } catch (Exception e) {
      logException(TAG, e);
      // Clearing localFile here keeps the finally block from scanning a file whose write failed.
      localFile = null;
      return null;
    } finally {
      if (localFile != null) {
        // Have the media scanner index the downloaded file.
        MediaScannerConnection.scanFile(App.get(), new String[]{localFile.toString()}, null, null);
      }
    }
  }

  /**
   * Downloads a thread from the server as a PDF file.
   */
  public void downloadPdfDocument(
      final String threadId,
      final String secretPath,
      final String title,
      final String documentHtml,
      final String printOptions,
      final String printOptionsBinary,
      final String blobIds,
      final boolean forPrint,
      Callback<File> callback) {
    // Throws IllegalArgumentException on the calling thread for a null or empty thread id, before
    // anything is queued.
    checkArgument(!TextUtils.isEmpty(threadId));
    invokeAsyncWithLogout(
        "download-pdf",
        new Callable<File>() {
          @Override
          public File call() throws Exception {
            // exportType and extension are both pdf, so the request is posted to /pdf/ followed by
            // the thread id, and the file is saved as the cleaned title plus .pdf.
            return downloadExportedFileUsingPost(
                threadId,
                secretPath,
                title,
                "pdf",
                "pdf",
                documentHtml,
                printOptions,
                printOptionsBinary,
                blobIds,
                forPrint);
          }
        },
        callback);
  }

  /**
   * Downloads a thread from the server as an Excel file.
   */
  public void downloadExcelDocument(
      final String threadId,
      final String secretPath,
      final String title,
      Callback<File> callback) {
    // Same argument check. The export is then fetched by GET with the secret path as a URI
    // parameter and saved with the xlsx extension.
    checkArgument(!TextUtils.isEmpty(threadId));
    invokeAsyncWithLogout(
        "download-excel",
        new Callable<File>() {
          @Override
          public File call() throws Exception {
            return downloadExportedFile(threadId, secretPath, title, "xlsx", "xlsx");
          }
        },
        callback);
  }

  /**
   * Downloads a thread from the server as a Word file.
   */
  public void downloadWordDocument(
      final String threadId,
      final String secretPath,
      final String title,
      Callback<File> callback) {
    // Identical to downloadExcelDocument except for the docx endpoint and extension.
    checkArgument(!TextUtils.isEmpty(threadId));
    invokeAsyncWithLogout(
        "download-word",
        new Callable<File>() {
          @Override
          public File call() throws Exception {
            return downloadExportedFile(threadId, secretPath, title, "docx", "docx");
          }
        },
        callback);
  }
}
