package app.http;

import java.util.Map;

/**
 * Class that can create instances of HTTP requests which may be executed
 */
public class HttpRequestFactory {
    /**
     * Build an HTTP request to send with the given parameters
     *
     * @param method     HTTP method to use
     * @param url        URL to execute
     * @param parameters Map of name/values to attach to the request
     * @return New {@link HttpRequest}
     */
    public HttpRequest create(HttpMethod method, String url, Map parameters) {
        // The parameter map is passed through uncopied, and the request reads it only when it is
        // built.
        return new HttpRequest(method, url, parameters);
    }
}
