/*
 * Resolves one cached set of server base URLs for the process and derives asset and classification
 * URLs from it. getCurrent builds the instance lazily through resolve. resolve prefers a server
 * type name stored in Prefs, then serialized metadata stored as the host, then the production
 * values, and falls back to production whenever stored data cannot be used. setConfig,
 * useCustomHost and useDefault change Prefs, drop the cache with reset, and rebuild. The shared
 * urlProvider reads getCurrent on every call, so it follows these changes.
 */
package app.fetch;
import com.syrovio.core.util.Protos;

import app.proto.ChangeLog;

import android.net.Uri;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import java.net.MalformedURLException;
import java.net.URL;

import web.UrlProvider;

public class ServerConfig implements com.syrovio.core.ServerConfig {
    private static final String logTag = Logger2.tag(ServerConfig.class);

    private static ServerConfig instance;

    /**
     * Lists the names a user can pick; each one matches a case in fromType, which also accepts
     * "Proto", a name not offered here.
     */
    public static String[] getServerTypes() {
        return new String[]{"Local", "Staging",  "Testpremise", "Prod"};
    }

    private static boolean hasStoredType() {
        return Prefs.getServer() != null;
    }

    private static boolean hasProto() {
        return Prefs.getHost() != null;
    }

    /**
     * Order matters: a stored type name wins even when host metadata is also stored, so metadata
     * written by setConfig is used only while no type name is stored.
     */
    private static ServerConfig resolve() {
        if (hasStoredType()) {
            return fromStoredType();
        } else if (hasProto()) {
            return protoConfig();
        } else {
            return defaultConfig();
        }
    }

    /**
     * A name fromType does not know, such as "prod" in lower case, is logged and replaced by the
     * production config instead of failing.
     */
    private static ServerConfig fromStoredType() {
        String storedType = Prefs.getServer();
        try {
            return fromType(storedType);
        } catch (IllegalArgumentException e) {
            Logger2.e(logTag, e);
            return defaultConfig();
        }
    }

    private static ServerConfig defaultConfig() {
        return prodConfig();
    }

    private static ServerConfig fromType(String serverType) {
        switch (serverType) {
            case "Local":
                return localConfig();
            case "Staging":
                return stagingConfig();
            case "Testpremise":
                return testpremiseConfig();
            case "Prod":
                return prodConfig();
            case "Proto":
                return protoConfig();
            default:
                throw new IllegalArgumentException("Unknown server type");
        }
    }

    private static ServerConfig localConfig() {
        return new ServerConfig(
                "Local",
                "https://api.devserver.example:9443",
                "https://devserver.example:9443",
                "https://public.devserver.example:9443",
                "https://intranet.devserver.example:9443",
                "https://widgets.devserver.example:9443"
        );
    }

    private static ServerConfig stagingConfig() {
        return new ServerConfig(
                "Staging",
                "https://api-staging.appserver.example",
                "https://staging.appserver.example",
                "https://cdn.appserver.example",
                "https://tools.appserver.example",
                "https://widgets.appserver.example"
        );
    }

    private static ServerConfig prodConfig() {
        return new ServerConfig(
                "Prod",
                "https://api.appserver.example",
                "https://appserver.example",
                "https://cdn.appserver.example",
                "https://tools.appserver.example",
                "https://widgets.appserver.example"
        );
    }

    private static ServerConfig testpremiseConfig() {
        return new ServerConfig(
                "Testpremise",
                "https://api.onprem-test.example",
                "https://onprem-test.example",
                "https://cdn.onprem-test.example",
                "https://tools.onprem-test.example",
                "https://widgets.onprem-test.example"
        );
    }

    /**
     * Decodes the bytes saved by setConfig as ChangeLog.Metadata; bytes that fail to parse are
     * logged and the production config is used.
     */
    private static ServerConfig protoConfig() {
        ChangeLog.Metadata metadata;
        try {
            metadata = Protos.parse(ChangeLog.Metadata.getDefaultInstance().parser(), Prefs.getHost());
            return new ServerConfig(metadata);
        } catch (Protos.UnsoundProtocolBufferException e) {
            Logger2.e(logTag, e);
            return defaultConfig();
        }
    }

    /**
     * Only the stored key is written from the metadata. The new instance is rebuilt at once
     * through resolve(), which reads Prefs.
     */
    public static void setConfig(ChangeLog.Metadata metadata) {
        Prefs.setHost(metadata.toByteArray());
        reset();
        getCurrent();
    }

    /**
     * Drops only the cached instance; Prefs are untouched, so the next getCurrent resolves the
     * same stored data again.
     */
    public static void reset() {
        instance = null;
    }

    public static void useCustomHost(String customHostname) {
        // Stored metadata and the cache are cleared before parsing. A malformed URL therefore
        // leaves neither the old custom host nor a cached instance, and after the RuntimeException
        // the next getCurrent resolves from the stored type name or the production values.
        Prefs.setHost(null);
        reset();
        try {
            URL url = new URL(customHostname);
            String apiUrl = "https://api." + url.getHost();
            setConfig(ChangeLog.Metadata.newBuilder()
                    .setLocal(true)
                    .setApiUrl(apiUrl)
                    .setWebUrl(customHostname)
                    .setCdnUrl("https://cdn.appserver.example")
                    .setToolsUrl("https://tools.appserver.example")
                    .setElementsUrl("https://widgets.appserver.example")
                    .build());
        }
        catch (MalformedURLException e) {
            Logger2.e(logTag, e);
            throw new RuntimeException(e);
        }
    }

    public static void useDefault() {
        Prefs.setHost(null);
        reset();
        getCurrent();
    }

    public final String serverType;
    public final String apiUrl;
    public final String webUrl;
    public final String cdnUrl;
    public final String toolsUrl;
    public final String elementsUrl;

    /**
     * Each method fetches getCurrent on every call instead of holding one instance, so holders of
     * this provider see configs set later.
     */
    private static final UrlProvider urlProvider = new UrlProvider() {
        @Override
        public String cdnUrl() {
            return getCurrent().cdnUrl;
        }

        @Override
        public String webUrl() {
            return getCurrent().webUrl;
        }

        @Override
        public String apiUrl() {
            return getCurrent().apiUrl;
        }
    };

    public static UrlProvider getUrlProvider() {
        return urlProvider;
    }

    /**
     * Tags the config as "Proto" and copies the five URLs; the metadata's local flag is not read,
     * so such a config never reports isLocal.
     */
    private ServerConfig(ChangeLog.Metadata metadata) {
        this(
                "Proto",
                metadata.getApiUrl(),
                metadata.getWebUrl(),
                metadata.getCdnUrl(),
                metadata.getToolsUrl(),
                metadata.getElementsUrl()
        );
    }

    private ServerConfig(String serverType, String apiUrl, String webUrl, String cdnUrl, String toolsUrl, String elementsUrl) {
        this.serverType = serverType;
        this.apiUrl = apiUrl;
        this.webUrl = webUrl;
        this.cdnUrl = cdnUrl;
        this.toolsUrl = toolsUrl;
        this.elementsUrl = elementsUrl;
    }

    @Override
    public String getApiBaseUrl() {
        return apiUrl;
    }

    @Override
    public String getCdnBaseUrl() {
        return cdnUrl;
    }

    @Override
    public String getWebBaseUrl() {
        return webUrl;
    }

    public synchronized static ServerConfig getCurrent() {
        if (instance == null) {
            instance = resolve();
        }
        return instance;
    }

    /**
     * Compares the full type name exactly, so a "Proto" config made by useCustomHost matches
     * neither isLocal nor isStaging.
     */
    public boolean isType(String serverType) {
        return this.serverType.equals(serverType);
    }

    public boolean isLocal() {
        return isType("Local");
    }

    public boolean isStaging() {
        return isType("Staging");
    }

    /**
     * The first argument is the bundled file name used normally; the second is the path served by
     * webUrl when the local editor is on.
     */
    public String getRetinaStylesheetUrl() {
        return buildUrl(
                "elements_api.css-2x.css",
                "-/static/less/stylesheet/-?less=elements/elements.less&retina=True&mode=mobile_editor"
        );
    }

    public String getStylesheetUrl() {
        return buildUrl(
                "elements_api.css",
                "-/static/less/stylesheet/-?less=elements/elements.less&retina=False&mode=mobile_editor"
        );
    }

    public String getElementsApiScriptUrl() {
        return buildUrl(
                "elements_api.js",
                "-/static-script-files?resource_bundle_name=elements_api"
        );
    }

    public String getModuleLoaderUrl() {
        return buildUrl(
                "module-loader.js",
                "-/static-script-files?resource_bundle_name=elements_api-module-loader"
        );
    }

    /**
     * Always built from webUrl; on a non-local server checkLocalServer only logs and never throws,
     * so the URL is still returned.
     */
    public String getMobileToolsUrl() {
        checkLocalServer();
        return String.format("%s/%s", webUrl, "tools/mobile.html");
    }

    private void checkLocalServer() {
        if (isLocal()) {
            return;
        }
        Logger2.e(logTag, new RuntimeException("Local editor only works smoothly with local servers."));
    }

    private String buildUrl(String rcsFileName, String localJsUrl) {
        if (Prefs.useLocalEditor()) {
            checkLocalServer();
            return String.format("%s/%s", webUrl, localJsUrl);
        } else {
            return String.format("/-/element/api/%s", rcsFileName);
        }
    }

    public boolean isApiUri(Uri url) {
        return url.toString().startsWith(apiUrl + "/");
    }

    public boolean isElementsUri(Uri url) {
        String host = url.getHost();
        if (host == null) {
            return false;
        }
        if (url.getPort() != -1) {
            host += ":" + url.getPort();
        }
        // elementsUrl carries a scheme, so compare against its host[:port] part
        String elementsHost = elementsUrl == null ? null : Uri.parse(elementsUrl).getAuthority();
        // If elementsUrl parses with no authority, such as a value without a scheme, the raw
        // string is compared instead.
        if (elementsHost == null) {
            elementsHost = elementsUrl;
        }
        return host.equals(elementsHost) || host.endsWith("." + elementsHost);
    }
}
