package app.http;

import java.io.IOException;
import okhttp3.Response;
import okhttp3.Headers;

/**
 * The HTTP response model returned from {@link app.http.HttpRequest}
 */
public class HttpResponse {
    // The HTTP response code
    private int code;
    // The body of the response
    private String body;
    // The headers as received from the response
    private Headers headers;

    /**
     * Create a new HttpResponse using the given properties
     *
     * @param code  Response code
     * @param body  Response body as string
     * @param headers Headers as received from the response
     */
    HttpResponse(int code, String body, Headers headers) {
        // Fields are assigned only here, and the class has no setters.
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Create an HttpResponse from a response that has been received
     *
     * @param source The Response response received
     * @return Resultant HttpResponse
     */
    static HttpResponse fromResponse(Response source) throws IOException {
        // getBody() returns null when source.a() is null; otherwise the body is stored as a
        // string.
        HttpResponse response = new HttpResponse(
                source.code(),
                source.body() != null ? source.body().string() : null,
                source.headers()
        );
        return response;
    }

    /**
     * Get the body of the response
     * @return Body of response or null
     */
    public String getBody() {
        return body;
    }

    /**
     * Get the HTTP response code
     * @return HTTP response code as an int
     */
    public int getCode() {
        return code;
    }

    /**
     * Get the value of the specified header
     * @param name Name of the header to get
     * @return String header value for the header
     */
    public String getHeader(String name) {
        // A response constructed with null headers throws a NullPointerException here.
        return this.headers.get(name);
    }
}
