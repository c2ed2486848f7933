package web;

/**
 * The base URLs of the server the app talks to (see app.fetch.ServerConfig.getUrlProvider()).
 */
public interface UrlProvider {
    String cdnUrl();

    String webUrl();

    String apiUrl();
}
