/*
 * Decides whether a web-view load URI is an Elements frame, an element resource, or an Elements
 * API script, stylesheet or font, and if so builds the response through a caller-supplied
 * QuipClient. Frames are rendered as HTML by a synchronous GET_ELEMENT_FRAME call on the current
 * syncer's database. Resource requests ask that database for a file path, while API and font
 * requests map straight into the web assets directory. Both kinds of file path are canonicalized
 * and must lie inside their root before the file is opened, and script and stylesheet streams are
 * wrapped in BomStream. updateSyncer swaps the syncer, and each request uses whichever one is
 * current.
 */
package com.syrovio.docview;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import app.fetch.ServerConfig;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Serves Elements frames, element resources and Elements API assets from local storage.
public class ElementResourceClient {

  private static final String TAG = Logging.tag(ElementResourceClient.class);

  /**
   * max-age 315360000 seconds is 3650 days. Resource and API responses send this whole map, while
   * frame responses reuse only its Cache-Control value next to their own Content-Security-Policy.
   */
  private static final Map<String, String> CACHE_FOREVER_HEADERS = ImmutableMap.of(
    "Access-Control-Allow-Origin", "*",
    "Cache-Control", "public, max-age=315360000",
    "X-Frame-Options", "SAMEORIGIN",
    "X-Xss-Protection", "1; mode=block"
  );

  /**
   * The keys also decide which URIs count as frame requests, because isElementFrameRequest tests
   * the third path segment against them.
   */
  private static final Map<String, handlers.GetElementFrame.Request.FrameType> FRAME_TYPE_BY_PATH = ImmutableMap.of(
    "controller-frame", handlers.GetElementFrame.Request.FrameType.CONTROLLER,
    "view-frame", handlers.GetElementFrame.Request.FrameType.VIEW
  );

  private final ServerConfig _server;

  /**
   * Not final because updateSyncer replaces it; shouldInterceptLoadRequest reads it afresh on each
   * call.
   */
  private Syncer _syncer;

  public ElementResourceClient(Syncer syncer) {
    _server = ServerConfig.getCurrent();

    _syncer = syncer;
  }

  public void updateSyncer(Syncer syncer) {
    _syncer = syncer;
  }

  /**
   * Expected layout is any first segment, then "element", "resource", element config id, version
   * and at least one file path segment, e.g. x/element/resource/abc/3/js/main.js.
   */
  private boolean isElementResourceRequest(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    return _server.isElementsUri(uri)
      && pathSegments.size() >= 6
      && pathSegments.get(1).equals("element")
      && pathSegments.get(2).equals("resource");
  }

  /**
   * Exactly four segments, so the asset name is a single segment, e.g. x/element/api/app.js;
   * nested paths only pass through isElementsFontRequest.
   */
  private boolean isElementsApiRequest(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    return _server.isElementsUri(uri)
      && pathSegments.size() == 4
      && pathSegments.get(1).equals("element")
      && pathSegments.get(2).equals("api");
  }

  /**
   * Allows any depth below "fonts". A bare x/element/api/fonts also matches here and in
   * isElementsApiRequest, gets file path "fonts" with no known extension, and ends in an error
   * response.
   */
  private boolean isElementsFontRequest(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    return _server.isElementsUri(uri)
      && pathSegments.size() >= 4
      && pathSegments.get(1).equals("element")
      && pathSegments.get(2).equals("api")
      && pathSegments.get(3).equals("fonts");
  }

  /**
   * Exactly three segments with the third a FRAME_TYPE_BY_PATH key, e.g. x/element/view-frame;
   * query parameters are not part of the path segments.
   */
  private boolean isElementFrameRequest(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    return _server.isElementsUri(uri)
      && pathSegments.size() == 3
      && pathSegments.get(1).equals("element")
      && FRAME_TYPE_BY_PATH.containsKey(pathSegments.get(2));
  }

  /**
   * The checks are disjoint: frames need three segments, resources need "resource" in the third
   * and API or font requests need "api". It returns null for any other URI, a client response on
   * success, and the client's error response when the syncer has stopped or a path check, lookup
   * or open fails.
   */
  public <T> T shouldInterceptLoadRequest(QuipClient<T> client, Uri uri) {
    T result = null;
    if (isElementFrameRequest(uri)) {
      if (_syncer.isRunning()) {
        handlers.GetElementFrame.Request.FrameType frameType = FRAME_TYPE_BY_PATH.get(uri.getPathSegments().get(2));
        String retina = uri.getQueryParameter("retina");
        // Only the exact string "True" selects the retina stylesheet; "true", "1" or a missing
        // parameter all fall back to the normal one.
        String cssUrl = retina != null && retina.equals("True")
          ? _server.getRetinaStylesheetUrl()
          : _server.getStylesheetUrl();
        // Uri.getPort() reports -1 when the URI names no port, so a port of 8080 appends ":8080"
        // and an absent port appends nothing.
        String baseHref = uri.getScheme() + "://" + uri.getHost();
        if (uri.getPort() != -1) {
          baseHref += ":" + uri.getPort();
        }

        handlers.GetElementFrame.Request.Builder builder = handlers.GetElementFrame.Request.newBuilder()
          .setElementConfigId(uri.getQueryParameter("element_config_id"))
          .setFrameType(frameType)
          .setElementsJsUrl(_server.getElementsApiScriptUrl())
          .setElementsModuleLoaderJsUrl(_server.getModuleLoaderUrl())
          .setElementsCssUrl(cssUrl)
          .setCdnBaseUrl(_server.cdnUrl)
          .setBaseHref(baseHref)
          .addImgSrc(_server.apiUrl)
          .setIsMobile(true);
        // A non-numeric v makes Integer.parseInt throw NumberFormatException out of this method.
        String versionValue = uri.getQueryParameter("v");
        if (versionValue != null) {
          builder.setV(Integer.parseInt(versionValue));
        }
        Locale locale = Locale.getDefault();
        // Locale en/US gives "en_US", a locale with no country gives "en_", and an empty language
        // gives an empty code.
        String language = locale.getLanguage().length() > 0
          ? locale.getLanguage() + "_" + locale.getCountry()
          : locale.getLanguage();
        builder.addLanguageCodes(language);

        if (Prefs.useLocalEditor()) {
          builder.addExtraDomains(_server.webUrl);
        }

        String devBaseHref = uri.getQueryParameter("dev_base_href");
        if (!TextUtils.isEmpty(devBaseHref)) {
          builder.setDevBaseHref(devBaseHref);
        }

        // Synchronous: this thread waits for the database handler to build the frame HTML and its
        // CSP.
        handlers.GetElementFrame.Response response = _syncer.getDatabase().callHandlerSync(
          RpcOperations.Operation.GET_ELEMENT_FRAME,
          builder.build(),
          handlers.GetElementFrame.Response.getDefaultInstance().getParserForType());

        result = client.createSuccessResponse(
          new ByteArrayInputStream(response.getHtmlBytes().toByteArray()),
          "text/html",
          Charsets.UTF_8,
          ImmutableMap.of(
            "Content-Security-Policy", response.getCsp(),
            "Cache-Control", CACHE_FOREVER_HEADERS.get("Cache-Control")
          )
        );
      } else {
        Logging.logException(
          TAG, new IllegalStateException("Syncer no longer active: " + _syncer.getUserId().toStringUtf8()));
        return client.createErrorResponse();
      }
    } else if (isElementResourceRequest(uri)) {
      if (_syncer.isRunning()) {
        List<String> pathSegments = uri.getPathSegments();
        String filePath = Joiner.on("/").join(pathSegments.subList(5, pathSegments.size()));

        handlers.GetElementResourceFilePath.Request.Builder builder = handlers.GetElementResourceFilePath.Request.newBuilder()
          .setElementConfigId(pathSegments.get(3))
          .setVersion(pathSegments.get(4))
          .setPath(filePath);
        handlers.GetElementResourceFilePath.Response response = _syncer.getDatabase().callHandlerSync(
          RpcOperations.Operation.GET_ELEMENT_RESOURCE_FILE_PATH,
          builder.build(),
          handlers.GetElementResourceFilePath.Response.getDefaultInstance().getParserForType());
        // An empty file path means the handler resolved nothing for this config, version and path,
        // which is logged with the requested path.
        if (!response.getFilePath().isEmpty()) {
          // Check that the resulting path is within the element resources directory.
          String canonicalRequestedFilePath;
          try {
            String canonicalElementResourceDir = new File(SyncerManager.getElementResourcesDir(
              _syncer.getUserId())).getCanonicalPath();
            canonicalRequestedFilePath = new File(response.getFilePath()).getCanonicalPath();
            // Comparing against the directory plus "/" rejects the directory itself and siblings
            // whose names merely start with it, such as a folder named like the root with a
            // suffix; canonicalizing first removes ".." steps.
            if (!canonicalRequestedFilePath.startsWith(canonicalElementResourceDir + "/")) {
              throw new Exception("Bad resource request: " + canonicalRequestedFilePath);
            }
          } catch (Exception e) {
            Logging.logException(TAG, e);
            return client.createErrorResponse();
          }

          InputStream fileInputStream;
          try {
            // Opens the canonical path that passed the check, not the raw handler path.
            fileInputStream = new BufferedInputStream(new FileInputStream(canonicalRequestedFilePath));
          } catch (FileNotFoundException e) {
            Logging.logException(TAG, e);
            return client.createErrorResponse();
          }

          String mimeType = null;
          Charset charset = null;
          // Only .js and .css get a BOM-prefixed stream with UTF-8; any other extension is served
          // with null MIME type and null charset.
          if (filePath.endsWith(".js")) {
            fileInputStream = new BomStream(fileInputStream);
            charset = Charsets.UTF_8;
            mimeType = "application/javascript";
          } else if (filePath.endsWith(".css")) {
            fileInputStream = new BomStream(fileInputStream);
            charset = Charsets.UTF_8;
            mimeType = "text/css";
          }
          result = client.createSuccessResponse(fileInputStream, mimeType, charset, CACHE_FOREVER_HEADERS);
        } else {
          Logging.logException(TAG, new RuntimeException("Bad file path: " + builder.getPath()));
          return client.createErrorResponse();
        }
      } else {
        Logging.logException(
          TAG, new IllegalStateException("Syncer no longer active: " + _syncer.getUserId().toStringUtf8()));
        return client.createErrorResponse();
      }
    } else if (isElementsApiRequest(uri) || isElementsFontRequest(uri)) {
      List<String> pathSegments = uri.getPathSegments();
      // The path is taken from the fourth segment onward, so x/element/api/fonts/a.woff gives
      // "fonts/a.woff".
      String filePath = Joiner.on("/").join(pathSegments.subList(3, pathSegments.size()));

      // Check that the resulting path is within the web assets directory.
      String canonicalRequestedFilePath;
      try {
        String canonicalElementApiDir = WebAssets.INSTANCE.getWebSubdir().getCanonicalPath();
        // Resolved against the web assets subdirectory so that ".." segments in the URI are
        // normalized before the containment check.
        canonicalRequestedFilePath = new File(canonicalElementApiDir, filePath).getCanonicalPath();
        if (!canonicalRequestedFilePath.startsWith(canonicalElementApiDir + "/")) {
          throw new Exception("Bad API request: " + canonicalRequestedFilePath);
        }
      } catch (Exception e) {
        Logging.logException(TAG, e);
        return client.createErrorResponse();
      }

      InputStream fileInputStream;
      try {
        fileInputStream = new BufferedInputStream(new FileInputStream(canonicalRequestedFilePath));
      } catch (FileNotFoundException e) {
        Logging.logException(TAG, e);
        return client.createErrorResponse();
      }

      String mimeType = null;
      Charset charset = null;
      if (filePath.endsWith(".js")) {
        fileInputStream = new BomStream(fileInputStream);
        charset = Charsets.UTF_8;
        mimeType = "application/javascript";
      } else if (filePath.endsWith(".css") || filePath.endsWith(".css-2x")) {
        fileInputStream = new BomStream(fileInputStream);
        charset = Charsets.UTF_8;
        mimeType = "text/css";
      } else if (filePath.endsWith(".woff")) {
        mimeType = "application/font-woff";
      } else {
        // The stream was opened before the extension was known, so it is closed here before the
        // error response is returned.
        try {
          fileInputStream.close();
        } catch (IOException e) {
          Logging.logException(TAG, e);
        }
        Logging.logException(TAG, new RuntimeException("Unexpected API request: " + filePath));
        return client.createErrorResponse();
      }

      result = client.createSuccessResponse(
        fileInputStream,
        mimeType,
        charset,
        CACHE_FOREVER_HEADERS
      );
    }
    // Only requests that produced a success response are logged; unhandled URIs and error
    // responses reach no line here.
    if (result != null) {
      Logging.d(TAG, String.format("shouldInterceptLoadRequest(%s)", uri));
    }
    return result;
  }

  // Prepends a UTF-8 byte order mark to the stream unless it already starts with one, so the
  // content decodes as UTF-8.
  private static class BomStream extends InputStream {

    private static final ByteString BOM = ByteString.copyFrom(new byte[] {(byte)0xef, (byte)0xbb, (byte)0xbf});

    private ByteArrayInputStream _first;
    private InputStream _second;

    private BomStream(InputStream input) {
      try {
        init(input);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * Reads up to BOM.size() bytes eagerly, in the constructor. Input "abc" yields EF BB BF 61 62
     * 63 in _first, an empty input yields the three BOM bytes alone, and input already starting
     * with the BOM keeps just those three. An IOException here reaches the caller as
     * RuntimeException.
     */
    private void init(InputStream input) throws IOException {
      ByteString bytes = ByteString.EMPTY;
      for (int i = 0; i < BOM.size(); i++) {
        int b = input.read();
        if (b == -1) {
          break;
        }
        bytes = bytes.concat(ByteString.copyFrom(new byte[] {(byte)b}));
      }
      if (!bytes.equals(BOM)) {
        bytes = BOM.concat(bytes);
      }
      _first = new ByteArrayInputStream(bytes.toByteArray());
      _second = input;
    }

    /**
     * Once _first is drained it is nulled, so every later call goes straight to the wrapped
     * stream.
     */
    private InputStream getStream() {
      if (_first == null || _first.available() == 0) {
        _first = null;
        return _second;
      }
      return _first;
    }

    @Override
    public int available() throws IOException {
      return getStream().available();
    }

    @Override
    public void close() throws IOException {
      // Only the wrapped stream holds a resource; the peeked bytes are simply dropped.
      _first = null;
      _second.close();
    }

    @Override
    public int read() throws IOException {
      return getStream().read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
      // A single read never spans both streams, so the first read may return at most the peeked
      // bytes even if the buffer is larger; the InputStream contract allows this short read.
      return getStream().read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
      return getStream().read(buffer, offset, length);
    }

  }
}
