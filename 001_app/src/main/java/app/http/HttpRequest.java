package app.http;

import okhttp3.RequestBody;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP request which can be executed against a specified URL
 */
public class HttpRequest {
    // The underlying client to use
    private static final OkHttpClient client =
            new OkHttpClient().newBuilder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .build();

    // The multipart body form field request builder
    private MultipartBody.Builder multipartBuilder = null;

    // The HTTP method
    private final HttpMethod method;

    // The URL to use
    private final String url;

    // The query params to use
    private final Map queryParams;

    // The headers to use
    private final Map headers;

    /**
     * Create a new request with the given field values
     * @param method HTTP method to use
     * @param url URL without query params
     * @param queryParams Map of name/value to add as request parameters
     */
    public HttpRequest(HttpMethod method, final String url, final Map queryParams) {
        // queryParams is kept by reference, not copied, so later changes to the map appear in the
        // URL. A null map fails when the request is built.
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        // A HashMap keeps one value per name, so a repeated addHeader replaces the earlier value.
        // Headers are not sent in insertion order.
        headers = new HashMap();
    }

    /**
     * Build an HTTP request using values of this request
     * @return New {@link Request} that may be executed
     */
    private Request buildRequest() {
        Request.Builder requestBuilder =
                new Request.Builder()
        .cacheControl(new CacheControl.Builder().noCache().build());
        HttpUrl.Builder urlBuilder =
                HttpUrl.get(url)
        .newBuilder();
        Iterator it;
        Map.Entry<String, String> parameter;
        for (it = queryParams.entrySet().iterator(); it.hasNext();) {
            parameter = (Map.Entry<String, String>) it.next();
            urlBuilder = urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        requestBuilder = requestBuilder.url(urlBuilder.build());
        for (it = headers.entrySet().iterator(); it.hasNext();) {
            parameter = (Map.Entry<String, String>) it.next();
            requestBuilder = requestBuilder.header(parameter.getKey(), parameter.getValue());
        }
        // With no form field or file added, an empty body is passed for methods that need one and
        // null otherwise, in place of a multipart body.
        String name = method.name();
        boolean needsBody = "POST".equals(name) || "PUT".equals(name) || "PATCH".equals(name);
        RequestBody emptyBody = needsBody ? RequestBody.create(null, new byte[0]) : null;
        return requestBuilder.method(
                name,
                multipartBuilder == null ? emptyBody : multipartBuilder.build() // Build the multipart form field
        ).build();
    }

    /**
     * Get the multipart builder, lazily building on demand
     * @return the multipart builder
     */
    private MultipartBody.Builder getMultipartBuilder() {
        if (multipartBuilder == null) {
            multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
        }
        return multipartBuilder;
    }

    public HttpResponse execute() throws IOException {
        // The request is rebuilt on every call, so headers and form parts added since an earlier
        // execute are included.
        Request r = buildRequest();
        return HttpResponse.fromResponse(client.newCall(r).execute());
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest addHeaderEntry(Map.Entry header) {
        // The key and value must be Strings; any other type fails the casts.
        return addHeader((String) header.getKey(), (String) header.getValue());
    }

    public String getMethod() {
        return method.name();
    }

    /**
     * Use this as a builder if you want more fine-grained control over building an Http request
     * e.g. when you are building a multipart form field with both fields AND files
     */
    public HttpRequest addFormField(final String name, final String value) {
        // The first field or file creates the multipart builder, and later ones add to that same
        // builder.
        multipartBuilder = getMultipartBuilder().addFormDataPart(name, value);
        return this;
    }

    /**
     * Use this as a builder if you want more fine-grained control over building an Http request
     * e.g. when you are building a multipart form field with both fields AND files
     */
    public HttpRequest addFormFile(final String name, final String filename, String mediaType, File file) {
        RequestBody s =
                RequestBody.create(MediaType.get(mediaType), file);
        multipartBuilder = getMultipartBuilder().addFormDataPart(
                name,
                filename,
                s
        );
        return this;
    }
}
