/*
 * Answers the editor web view's requests for embedded element content from native code and local
 * files. Element frame URLs become an element-frame RPC on the current syncer, and its reply
 * supplies both the HTML and its Content-Security-Policy. Element resource URLs ask the syncer for
 * a file path, which must resolve inside the document's static resources folder. API and font URLs
 * are read from the unpacked web root. Scripts and stylesheets are wrapped in the BOM-prefixing
 * stream. A URL that matches none of the patterns returns null, and each refused request returns
 * the factory's error response.
 */
package app.editor3;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.fetch.ServerConfig;
import app.proto.MenuNode;
import com.syrovio.proto.handlers;
import app.proto.PageSettings;
import app.proto.RpcOperations;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;

import android.net.Uri;
import android.text.TextUtils;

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

public class EditorResourceInterceptor {
    private static final String TAG = Logger2.tag(EditorResourceInterceptor.class);
    /**
     * Maps the third path segment of a frame URL to the frame kind sent in the RPC. Its keys also
     * decide whether isElementFrameUri matches at all.
     */
    private static final Map<String, MenuNode.MenuNodeKind> viewTypes = com.google.common.collect.ImmutableMap.of("controller-frame", MenuNode.MenuNodeKind.CONTROLLER, "view-frame", MenuNode.MenuNodeKind.VIEW);
    /**
     * Sent with every file response. Frame responses copy only Cache-Control from this map and add
     * their own CSP beside it.
     */
    private static final Map<String, String> defaultHeaders = com.google.common.collect.ImmutableMap.of("Access-Control-Allow-Origin", "*", "Cache-Control", "public, max-age=315360000", "X-Frame-Options", "SAMEORIGIN", "X-Xss-Protection", "1; mode=block");
    private final ServerConfig uriHelper = ServerConfig.getCurrent();
    /**
     * Replaced through setSyncer. The frame and resource branches use whichever syncer is current,
     * and they refuse the request if it is no longer running.
     */
    private DocumentSyncer syncer;

    // Makes the stream start with a UTF-8 byte order mark, adding one when the source lacks it.
    private static class BomPrefixingInputStream extends InputStream {
        private static final com.google.protobuf.ByteString BOM_BYTES = com.google.protobuf.ByteString.copyFrom(new byte[]{-17, -69, -65});
        /**
         * Holds the bytes read ahead by readBom, with the mark added in front when it was missing.
         * It is reset to null once drained.
         */
        private ByteArrayInputStream bomBuffer;
        private InputStream wrapped;

        /**
         * Reads come from the buffer until it has nothing available, and from then on from the
         * wrapped stream. A single array read never spans both, so it can return fewer bytes than
         * asked at the switchover.
         */
        private InputStream currentStream() {
            ByteArrayInputStream byteArrayInputStream = this.bomBuffer;
            if (byteArrayInputStream == null || byteArrayInputStream.available() == 0) {
                this.bomBuffer = null;
                return this.wrapped;
            }
            return this.bomBuffer;
        }

        /**
         * Reads up to BOM_BYTES.size() bytes one at a time and stops early at end of stream. If
         * they equal the mark they are replayed as they are; otherwise the mark is placed in front
         * of them, so no byte that was read is lost. Example: a source starting "abc" gives mark +
         * "abc"; an empty source gives the mark alone.
         */
        private void readBom(InputStream inputStream) throws IOException {
            com.google.protobuf.ByteString leadingBytes = com.google.protobuf.ByteString.EMPTY;
            for (int i = 0; i < BOM_BYTES.size(); i++) {
                int read = inputStream.read();
                if (read == -1) {
                    break;
                }
                leadingBytes = leadingBytes.concat(com.google.protobuf.ByteString.copyFrom(new byte[]{(byte) read}));
            }
            if (!leadingBytes.equals(BOM_BYTES)) {
                leadingBytes = BOM_BYTES.concat(leadingBytes);
            }
            this.bomBuffer = new ByteArrayInputStream(leadingBytes.toByteArray());
            this.wrapped = inputStream;
        }

        @Override // java.io.InputStream
        public int read() throws IOException {
            return currentStream().read();
        }

        /**
         * The read-ahead happens here, so the source is consumed as soon as the wrapper is built.
         * An IOException is rethrown unchecked, as a RuntimeException.
         */
        private BomPrefixingInputStream(InputStream inputStream) {
            try {
                readBom(inputStream);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override // java.io.InputStream
        public int read(byte[] buffer) throws IOException {
            return currentStream().read(buffer);
        }

        @Override // java.io.InputStream
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return currentStream().read(buffer, offset, length);
        }

        /**
         * While the buffer still holds bytes, only those are counted, not the bytes still waiting
         * in the wrapped stream.
         */
        @Override // java.io.InputStream
        public int available() throws IOException {
            return currentStream().available();
        }

        /**
         * Closing drops any unread buffered bytes and closes the wrapped source.
         */
        @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
        public void close() throws IOException {
            this.bomBuffer = null;
            this.wrapped.close();
        }
    }

    public EditorResourceInterceptor(DocumentSyncer documentSyncer) {
        this.syncer = documentSyncer;
    }

    /**
     * Matches elements-host paths of exactly four segments shaped x/element/api/name, for example
     * /e/element/api/main.js.
     */
    private boolean isApiUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (this.uriHelper.isElementsUri(uri) && pathSegments.size() == 4 && pathSegments.get(1).equals("element") && pathSegments.get(2).equals("api")) {
            return true;
        }
        return false;
    }

    /**
     * Matches exactly three segments whose third is a viewTypes key, for example
     * /e/element/view-frame.
     */
    private boolean isElementFrameUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (this.uriHelper.isElementsUri(uri) && pathSegments.size() == 3 && pathSegments.get(1).equals("element") && viewTypes.containsKey(pathSegments.get(2))) {
            return true;
        }
        return false;
    }

    /**
     * Matches four or more segments beginning x/element/api/fonts, so font files may sit in
     * subfolders. A four-segment path such as /e/element/api/fonts also satisfies isApiUri, and
     * both lead to the same branch.
     */
    private boolean isFontUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (this.uriHelper.isElementsUri(uri) && pathSegments.size() >= 4 && pathSegments.get(1).equals("element") && pathSegments.get(2).equals("api") && pathSegments.get(3).equals("fonts")) {
            return true;
        }
        return false;
    }

    /**
     * Matches six or more segments: x/element/resource/<title>/<subtitle>/<relative path...>.
     */
    private boolean isResourceUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (this.uriHelper.isElementsUri(uri) && pathSegments.size() >= 6 && pathSegments.get(1).equals("element") && pathSegments.get(2).equals("resource")) {
            return true;
        }
        return false;
    }

    public Object interceptRequest(ResponseFactory responseFactory, Uri uri) {
        Object response = null;
        if (isElementFrameUri(uri)) {
            // A stopped syncer cannot answer the RPC, so the request gets the error response and
            // the root object id is logged.
            if (!this.syncer.isRunning()) {
                Logger2.logException(TAG, new IllegalStateException("Syncer no longer active: " + this.syncer.getRootObjectIdValue().toStringUtf8()));
                return responseFactory.getErrorResponse();
            }
            MenuNode.MenuNodeKind menuNodeKind = viewTypes.get(uri.getPathSegments().get(2));
            String retina = uri.getQueryParameter("retina");
            String assetUrl;
            // Only the exact string "True" selects the retina stylesheet. "true", any other value,
            // or a missing parameter gets the regular one.
            if (retina == null || !retina.equals("True")) {
                assetUrl = this.uriHelper.getStylesheetUrl();
            } else {
                assetUrl = this.uriHelper.getRetinaStylesheetUrl();
            }
            String origin = uri.getScheme() + "://" + uri.getHost();
            if (uri.getPort() != -1) {
                origin = origin + ":" + uri.getPort();
            }
            // The builder carries the frame request. It holds the config id, frame kind, script,
            // loader and stylesheet URLs, CDN URL, origin and API URL, each in the field it is set
            // on here.
            MenuNode.MenuNodeBuilder frameRequest = MenuNode.newBuilder().setName(uri.getQueryParameter("element_config_id")).setType(menuNodeKind).setSummary(this.uriHelper.getElementsApiScriptUrl()).setCaption(this.uriHelper.getModuleLoaderUrl()).setTitle(assetUrl).setUrl(this.uriHelper.cdnUrl).setIconUrl(origin).addLinks(this.uriHelper.apiUrl);
            frameRequest.setEnabled(true);
            String width = uri.getQueryParameter("v");
            // A "v" value that is not an integer makes parseInt throw NumberFormatException out of
            // this method.
            if (width != null) {
                frameRequest.setWidth(Integer.parseInt(width));
            }
            Locale locale = Locale.getDefault();
            // Language "en" with country "US" gives "en_US". An empty language gives the empty
            // string, and no country is added.
            frameRequest.addTags(locale.getLanguage().length() > 0 ? locale.getLanguage() + "_" + locale.getCountry()
                    : locale.getLanguage());
            if (Prefs.isDebugWebView()) {
                frameRequest.addItems(this.uriHelper.webUrl);
            }
            String devBaseHref = uri.getQueryParameter("dev_base_href");
            // A missing or empty dev_base_href leaves the path unset.
            if (!TextUtils.isEmpty(devBaseHref)) {
                frameRequest.setPath(devBaseHref);
            }
            // The RPC goes through the syncer's connection, and its reply is parsed as a
            // GetElementFrame response.
            handlers.GetElementFrame.Response labeledValue = (handlers.GetElementFrame.Response) this.syncer.getConnection().request(RpcOperations.Operation.GET_ELEMENT_FRAME, frameRequest.build(), handlers.GetElementFrame.Response.getDefaultInstance().getParserForType());
            // The page comes from the label bytes and its Content-Security-Policy from the value,
            // served with charset com.google.common.base.Charsets.UTF_8.
            response = responseFactory.createResponse(new ByteArrayInputStream(labeledValue.getHtmlBytes().toByteArray()), "text/html", com.google.common.base.Charsets.UTF_8, com.google.common.collect.ImmutableMap.of("Content-Security-Policy", labeledValue.getCsp(), "Cache-Control", defaultHeaders.get("Cache-Control")));
        } else if (isResourceUri(uri)) {
            if (!this.syncer.isRunning()) {
                Logger2.logException(TAG, new IllegalStateException("Syncer no longer active: " + this.syncer.getRootObjectIdValue().toStringUtf8()));
                return responseFactory.getErrorResponse();
            }
            List<String> pathSegments = uri.getPathSegments();
            // Example: /e/element/resource/a/b/js/main.js gives title "a", subtitle "b" and
            // relative path "js/main.js".
            String relativePath = com.google.common.base.Joiner.on("/").join(pathSegments.subList(5, pathSegments.size()));
            PageSettings.PageSettingsBuilder resourceRequest = PageSettings.newBuilder().setTitle(pathSegments.get(3)).setSubtitle(pathSegments.get(4)).setUrl(relativePath);
            handlers.GetElementResourceFilePath.Response resourceResponse = (handlers.GetElementResourceFilePath.Response) this.syncer.getConnection().request(RpcOperations.Operation.GET_ELEMENT_RESOURCE_FILE_PATH, resourceRequest.build(), handlers.GetElementResourceFilePath.Response.getDefaultInstance().getParserForType());
            // The server reports an unknown resource with an empty path, and this is treated as a
            // failure.
            if (resourceResponse.getFilePath().isEmpty()) {
                Logger2.logException(TAG, new RuntimeException("Bad file path: " + resourceRequest.getUrl()));
                return responseFactory.getErrorResponse();
            }
            String resourcePath;
            try {
                // Both paths are made canonical first, which resolves "..", symlinks and repeated
                // separators. The file must then lie strictly below the document's static
                // resources folder. The appended "/" stops a sibling folder whose name merely
                // starts with the root's name from passing.
                String rootPath = new File(ModelStore.getStaticResourcesPath(this.syncer.getRootObjectIdValue())).getCanonicalPath();
                resourcePath = new File(resourceResponse.getFilePath()).getCanonicalPath();
                if (!resourcePath.startsWith(rootPath + "/")) {
                    throw new Exception("Bad resource request: " + resourcePath);
                }
            } catch (Exception e) {
                Logger2.logException(TAG, e);
                return responseFactory.getErrorResponse();
            }
            InputStream inputStream;
            try {
                // The opened stream passes to the response factory and is not closed in this
                // method.
                inputStream = new BufferedInputStream(new FileInputStream(resourcePath));
            } catch (FileNotFoundException e) {
                Logger2.logException(TAG, e);
                return responseFactory.getErrorResponse();
            }
            // The extension sets the type. .js and .css get charset com.google.common.base.Charsets.UTF_8 and a leading BOM.
            // Any other file is sent with no type or charset.
            String mimeType = "text/css";
            Charset charset = null;
            if (relativePath.endsWith(".js")) {
                inputStream = new BomPrefixingInputStream(inputStream);
                charset = com.google.common.base.Charsets.UTF_8;
                mimeType = "application/javascript";
            } else if (relativePath.endsWith(".css")) {
                inputStream = new BomPrefixingInputStream(inputStream);
                charset = com.google.common.base.Charsets.UTF_8;
            } else {
                mimeType = null;
            }
            response = responseFactory.createResponse(inputStream, mimeType, charset, defaultHeaders);
        } else if (isApiUri(uri) || isFontUri(uri)) {
            List<String> pathSegments = uri.getPathSegments();
            // Takes the segments from index 3 on. For example, /e/element/api/fonts/x.woff gives
            // fonts/x.woff, which is resolved against the unpacked web root.
            String apiRelativePath = com.google.common.base.Joiner.on("/").join(pathSegments.subList(3, pathSegments.size()));
            String apiPath;
            try {
                String webRootPath = AssetUnpacker.INSTANCE.getWebRoot().getCanonicalPath();
                apiPath = new File(webRootPath, apiRelativePath).getCanonicalPath();
                // The same strict containment test as for resources, here against the canonical
                // web root.
                if (!apiPath.startsWith(webRootPath + "/")) {
                    throw new Exception("Bad API request: " + apiPath);
                }
            } catch (Exception e) {
                Logger2.logException(TAG, e);
                return responseFactory.getErrorResponse();
            }
            InputStream inputStream;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(apiPath));
            } catch (FileNotFoundException e) {
                Logger2.logException(TAG, e);
                return responseFactory.getErrorResponse();
            }
            String mimeType = "text/css";
            Charset charset = null;
            if (apiRelativePath.endsWith(".js")) {
                inputStream = new BomPrefixingInputStream(inputStream);
                charset = com.google.common.base.Charsets.UTF_8;
                mimeType = "application/javascript";
            } else if (apiRelativePath.endsWith(".css") || apiRelativePath.endsWith(".css-2x")) {
                inputStream = new BomPrefixingInputStream(inputStream);
                charset = com.google.common.base.Charsets.UTF_8;
            } else if (apiRelativePath.endsWith(".woff")) {
                // Fonts get a font type but no charset and no BOM wrapper.
                mimeType = "application/font-woff";
            } else {
                // Any other extension is refused. The file that was already opened is closed
                // first, and then the error response is returned.
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger2.logException(TAG, e);
                }
                Logger2.logException(TAG, new RuntimeException("Unexpected API request: " + apiRelativePath));
                return responseFactory.getErrorResponse();
            }
            response = responseFactory.createResponse(inputStream, mimeType, charset, defaultHeaders);
        }
        // The debug line is written only when a response was built.
        if (response != null) {
            Logger2.d(TAG, String.format("shouldInterceptLoadRequest(%s)", uri));
        }
        return response;
    }

    /**
     * Points this interceptor at another syncer without creating a new one. Later frame and
     * resource requests use it.
     */
    public void setSyncer(DocumentSyncer documentSyncer) {
        this.syncer = documentSyncer;
    }
}
