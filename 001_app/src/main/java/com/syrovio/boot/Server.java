/*
 * Enumerates three server environments. Each has a display label and base URLs for the API, web
 * and CDN hosts.
 */
package com.syrovio.boot;

/**
 * Base URLs to contact for various servers.
 */
public enum Server {
    /**
     * The local URLs are built once, when the enum class initializes, from Config.getLocalhost()
     * with ports 9020, 9010 and 7000.
     */
    kLocal("Local",
            "http://" + Config.getLocalhost() + ":9020",
            "http://" + Config.getLocalhost() + ":9010",
            "http://" + Config.getLocalhost() + ":7000"),
    kStaging("Staging",
            "https://api-staging.docs-service.example",
            "https://staging.docs-service.example",
            "https://cdn.docs-service.example"),
    kProd("Prod",
            "https://api.docs-service.example",
            "https://docs-service.example",
            "https://cdn.docs-service.example");

    public final String apiBaseUrl;
    public final String webBaseUrl;
    public final String cdnBaseUrl;
    public final String label;

    Server(String label, String apiBaseUrl, String webBaseUrl, String cdnBaseUrl) {
        this.label = label;
        this.apiBaseUrl = apiBaseUrl;
        this.webBaseUrl = webBaseUrl;
        this.cdnBaseUrl = cdnBaseUrl;
    }
}
