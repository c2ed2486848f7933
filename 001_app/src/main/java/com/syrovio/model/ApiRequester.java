/*
 * Builds the client's protobuf API requests, sends them to the server and turns the replies into
 * response messages. The account, anonymous-login, verification and profile requests are stamped
 * with the device descriptor from getBaseRequest. Each is then PUT to a URL that buildUri and
 * buildUrl form from the configured API base URL plus "/2" plus the path. The public asynchronous
 * methods run that blocking work on Tasks.httpExecutor and hand the parsed response to a Callback
 * through Tasks.executeWithCallback. The static upload helpers add file, bitmap or video parts to
 * a multipart builder owned by the caller.
 */
package com.syrovio.model;

import app.proto.Platform;
import com.syrovio.proto.api;

import app.fetch.Callback;
import app.fetch.HttpRequest;
import com.syrovio.core.util.Protos;
import app.fetch.RequestBodies;
import app.fetch.Tasks;
import app.fetch.UrlCodec;

import app.io.Closeables;

import app.ui3.ContentUriCache;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.syrovio.boot.Config;
import app.fetch.Logger2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import com.syrovio.core.DeviceInfo;
import com.syrovio.core.ServerConfig;

import com.google.common.base.Preconditions;

import com.syrovio.docs.App;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public class ApiRequester {
  private final DeviceInfo clientInfo;
  private final ServerConfig serverConfig;

  private static final String TAG = Logger2.tag(ApiRequester.class);

  /**
   * Holds the device fields that stay fixed for the life of this object. It is filled on the first
   * getBaseRequest call, and every later call starts from a copy of it.
   */
  private api.DeviceVersion baseRequest = null;

  public ApiRequester(ServerConfig serverConfig, DeviceInfo clientInfo) {
    this.serverConfig = serverConfig;
    this.clientInfo = clientInfo;
  }

  /**
   * Blocking: this does network I/O on the calling thread, so updateAccount calls it from the HTTP
   * executor. Auth headers are sent only when loginToken is non-null; otherwise the PUT carries no
   * extra headers.
   */
  private byte[] buildAccountRequest(api.AccountRequest.Builder builder, String loginToken) {
    Uri uri = buildUri("/account", null);
    api.AccountRequest request = builder.setDeviceVersion(getBaseRequest()).build();
    Map<String, String> headers = loginToken != null ? HttpRequest.authHeaders(loginToken) : null;
    return HttpRequest.executeSync(HttpRequest.HttpMethod.PUT, uri, headers,
                                   RequestBodies.fromStream(request));
  }

  /**
   * Only content: and file: URIs are accepted; any other scheme throws with the scheme as its
   * message. The returned URI can differ from the argument, because an uncached URI is first
   * copied into ContentUriCache and the cached one is used. A blank mimeType falls back to the
   * resolver's type, and if that is also null the part is sent with no media type.
   */
  static Uri uploadFromUri(MultipartBody.Builder target, String filename, Uri uri, String mimeType) {
    if (uri.getScheme().equals("content") || uri.getScheme().equals("file")) {
      if (!ContentUriCache.isCached(uri)) {
        uri = ContentUriCache.copyToCache(uri);
      }
      Preconditions.checkState(ContentUriCache.isCached(uri));
    } else {
      throw new RuntimeException(uri.getScheme());
    }
    ContentResolver resolver = App.getInstance().getContentResolver();
    String baseName = ContentUriCache.getDisplayName(resolver, uri);
    if (TextUtils.isEmpty(mimeType)) {
      mimeType = resolver.getType(uri);
    }
    target.addFormDataPart(filename, baseName,
        RequestBodies.fromUri(mimeType == null ? null : MediaType.parse(mimeType), resolver, uri));
    return uri;
  }

  static void uploadBitmap(MultipartBody.Builder target, String filename, Bitmap bitmap, String proposed) {
    if (TextUtils.isEmpty(proposed)) {
      proposed = "image.jpg";
    }
    // Quotes and newlines are stripped because the name goes into the part's filename. Lowercasing
    // happens before the extension test, so "Shot.PNG" becomes "shot.png" and is encoded as PNG.
    proposed = proposed.replace("\"", "").replace("\n", "").toLowerCase(Locale.getDefault());
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    // The encoding follows the name's extension. A name with any other extension is forced to JPEG
    // and gets ".jpg" appended, so "photo.gif" is sent as "photo.gif.jpg".
    if (proposed.endsWith(".jpg") || proposed.endsWith(".jpeg")) {
      format = Bitmap.CompressFormat.JPEG;
    } else if (proposed.endsWith(".png")) {
      format = Bitmap.CompressFormat.PNG;
    } else {
      proposed = proposed + ".jpg";
      format = Bitmap.CompressFormat.JPEG;
    }
    // 70 is the compression quality passed to Bitmap.compress on its 0 to 100 scale. The whole
    // encoded image is held in memory before it becomes the part body.
    bitmap.compress(format, 70, stream);
    target.addFormDataPart(filename, proposed, RequestBody.create(stream.toByteArray(),
        format == Bitmap.CompressFormat.PNG ? RequestBodies.PNG : RequestBodies.JPEG));
  }

  /**
   * The name is cleaned the same way as in uploadBitmap, with "video.mp4" as the default, but its
   * extension is not checked. The body is always typed as MP4. A missing URI surfaces as the
   * FileNotFoundException from openInputStream.
   */
  static void uploadVideo(MultipartBody.Builder target, ContentResolver resolver,
                          String filename, String proposed, Uri uri) throws FileNotFoundException {
    if (TextUtils.isEmpty(proposed)) {
      proposed = "video.mp4";
    }
    proposed = proposed.replace("\"", "").replace("\n", "").toLowerCase(Locale.getDefault());
    byte[] data;
    InputStream stream = resolver.openInputStream(uri);
    try {
      // The whole video is read into a byte array. The finally block closes the stream even if
      // reading fails.
      data = kotlin.io.ByteStreamsKt.readBytes(stream);
    } finally {
      Closeables.closeStreamQuietly(stream);
    }
    target.addFormDataPart(filename, proposed, RequestBody.create(data, RequestBodies.MP4));
  }

  /**
   * No auth headers are sent here, unlike buildAccountRequest with a token.
   */
  private byte[] buildAnonymousLoginRequest(api.AnonymousLoginRequest.Builder builder) {
    Uri uri = buildUri("/anonymous-login", null);
    api.AnonymousLoginRequest request = builder.setDeviceVersion(getBaseRequest()).build();
    return HttpRequest.executeSync(HttpRequest.HttpMethod.PUT, uri, null,
                                   RequestBodies.fromStream(request));
  }

  /**
   * Parameters are URL-encoded and appended with "?" or, if the path already has a query, with
   * "&". For example, "/x" with {a=1} becomes base URL + "/2/x?a=1", and "/x?b=2" becomes base URL
   * + "/2/x?b=2&a=1". A null or empty map leaves the path unchanged.
   */
  public static Uri buildUrl(String url, Map<String, String> params, ServerConfig serverConfig) {
    if (params != null && params.size() > 0) {
      String encodedParams = UrlCodec.buildQuery(params);
      if (url.contains("?")) {
        url += "&" + encodedParams;
      } else {
        url += "?" + encodedParams;
      }
    }
    return Uri.parse(serverConfig.getApiBaseUrl() + "/2" + url);
  }

  /**
   * A null key leaves the email field unset, so the request carries only the device descriptor.
   */
  private byte[] buildResendVerificationRequest(String key) {
    api.ResendVerificationRequest.Builder builder = api.ResendVerificationRequest.newBuilder();
    builder.setDeviceVersion(getBaseRequest());
    if (key != null) {
      builder.setEmail(key);
    }
    Uri uri = buildUri("/resend-verification", null);
    return HttpRequest.executeSync(HttpRequest.HttpMethod.PUT, uri, null,
                                   RequestBodies.fromStream(builder.build()));
  }

  /**
   * Builds, sends and parses on Tasks.httpExecutor, so the builder must not be changed by the
   * caller until the task has run.
   */
  public void updateAccount(final api.AccountRequest.Builder builder, final String loginToken,
                            Callback callback) {
    Tasks.executeWithCallback(Tasks.httpExecutor, new Callable<api.AccountResponse>() {
      @Override public api.AccountResponse call() throws Exception {
        return api.AccountResponse.parseFrom(buildAccountRequest(builder, loginToken));
      }
    }, callback);
  }

  public void anonymousLogin(final api.AnonymousLoginRequest.Builder builder, Callback callback) {
    Tasks.executeWithCallback(Tasks.httpExecutor, new Callable<api.AnonymousLoginResponse>() {
      @Override public api.AnonymousLoginResponse call() throws Exception {
        return api.AnonymousLoginResponse.parseFrom(buildAnonymousLoginRequest(builder));
      }
    }, callback);
  }

  /**
   * Returns null when there is no account name, and getBaseRequest then omits the descriptor. A
   * package name other than "com.syrovio.quip" is also reported.
   */
  api.AndroidDevice buildClientInfo() {
    String accountName = clientInfo.advertisingId();
    String packageName = Config.getPackageName();
    String canonicalHost = clientInfo.fcmInstanceId();

    if (accountName == null) {
      return null;
    }

    DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
    api.AndroidDevice.Builder builder = api.AndroidDevice.newBuilder()
        .setManufacturer(Build.MANUFACTURER)
        .setSdkVersion(String.valueOf(Build.VERSION.SDK_INT))
        .setModel(Build.MODEL)
        .setScreenWidth(metrics.widthPixels)
        .setScreenHeight(metrics.heightPixels)
        .setDensity(metrics.density)
        .setLocale(Locale.getDefault().toString())
        .setVersionCode(Config.getVersionCode())
        .setAdvertisingId(accountName)
        .setForeground(true);
    if (!packageName.equals("com.syrovio.quip")) {
      builder.setPackageName(packageName);
    }
    builder.setAdvertisingId(accountName);
    if (canonicalHost != null) {
      builder.setFcmInstanceId(canonicalHost);
    }
    return builder.build();
  }

  /**
   * Each call returns a fresh message. It carries the cached fixed fields plus the current
   * foreground state, time-zone offset and, when buildClientInfo returns non-null, the Android
   * device block.
   */
  public api.DeviceVersion getBaseRequest() {
    if (baseRequest == null) {
      api.DeviceVersion.Builder builder = api.DeviceVersion.newBuilder();
      builder.setPlatform((clientInfo.isTablet() ? Platform.ANDROID_TABLET : Platform.ANDROID_PHONE).a());
      builder.setVersionName(clientInfo.versionName());
      builder.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
      builder.setDeviceModel(Build.MODEL);
      builder.setVersionCode(Long.valueOf(clientInfo.versionCode()).intValue());
      builder.setLocale(Locale.getDefault().toString());
      baseRequest = builder.build();
    }
    // Make a copy of the request to add per-request fields.
    api.DeviceVersion.Builder builder = baseRequest.toBuilder();
    builder.setBackground(!clientInfo.isForeground());
    // TimeZone.getOffset returns milliseconds for the current instant, so daylight saving is
    // included. For example, 19,800,000 ms / 60 / 1000 gives 330 minutes for UTC+5:30.
    builder.setTimezoneOffsetMinutes(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 1000);

    api.AndroidDevice clientInfoProto = buildClientInfo();
    if (clientInfoProto != null) {
      builder.setAndroidDevice(clientInfoProto);
    }

    return builder.build();
  }

  /**
   * NO_WRAP keeps the Base64 text on one line, which suits a header or query value.
   */
  public String encodeBaseRequest() {
    return Base64.encodeToString(getBaseRequest().toByteArray(), Base64.NO_WRAP);
  }

  <T extends MessageLite> T request(String url, Map<String, String> urlParameters, Map<String, String> headers,
      MessageLite body, Parser<T> parser) {
    // Generic blocking PUT: the path and parameters go through buildUri, and the raw reply is
    // decoded with the given parser. The body is sent exactly as passed and is not stamped with
    // the device descriptor.
    Uri uri = buildUri(url, urlParameters);
    return Protos.parse(parser, HttpRequest.executeSync(
      HttpRequest.HttpMethod.PUT, uri, headers, RequestBodies.fromStream(body)));
  }

  /**
   * Builds a URI using params and path of the API.
   */
  public Uri buildUri(String path, Map<String, String> params) {
    return buildUrl(path, params, serverConfig);
  }

  public void resendVerification(final String email, Callback callback) {
    Tasks.executeWithCallback(Tasks.httpExecutor, new Callable<api.ResendVerificationResponse>() {
      @Override public api.ResendVerificationResponse call() throws Exception {
        return api.ResendVerificationResponse.parseFrom(buildResendVerificationRequest(email));
      }
    }, callback);
  }

  /**
   * Both early exits call onFailure(null) synchronously on the calling thread instead of sending
   * anything.
   */
  public void uploadProfile(api.Profile batch, Callback callback) {
    if (!MultiAccount.instance().loggedIn()) {
      Logger2.i(TAG, "User logged out, skipping profile upload.");
      callback.onFailure(null);
      return;
    }
    if (!Config.isEndUser()) {
      Logger2.i(TAG, "Non-end-user logged out since profile started.");
      callback.onFailure(null);
      return;
    }
    final api.UploadProfileRequest.Builder requestBuilder = api.UploadProfileRequest.newBuilder();
    requestBuilder.setProfile(batch);
    requestBuilder.setDeviceVersion(getBaseRequest());

    // The access token is read now, on the calling thread, so the upload uses the token current
    // when the call was made.
    final Map<String, String> headers = HttpRequest.authHeaders(MultiAccount.instance()
        .getAccessToken());

    // Only the final build and the network call run on the HTTP executor.
    Tasks.executeWithCallback(Tasks.httpExecutor, new Callable<api.UploadProfileResponse>() {
      @Override public api.UploadProfileResponse call() {
        return request("/profile", null, headers, requestBuilder.build(),
            api.UploadProfileResponse.getDefaultInstance().getParserForType());
      }
    }, callback);
  }
}
