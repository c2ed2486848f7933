/*
 * Runs one okhttp request at a time per instance: the calling thread blocks while the network work
 * runs on Tasks.httpExecutor. The constructor builds the okhttp Request from method, URI, headers,
 * body and a User-Agent. execute creates the Call under the lock, submits a runnable that runs
 * doExecute, then waits on the same lock until a body, an exception or cancellation is recorded.
 * cancel2 sets the canceled flag and wakes the waiter; results that arrive after that are dropped.
 * executeSync and enqueue wrap this for one-shot use with the shared client, enqueue delivering
 * the result through Tasks.executeWithCallback.
 */
package app.fetch;

import android.net.Uri;
import android.os.Build;

import com.syrovio.boot.Config;
import com.syrovio.core.util.OkHttpClientFactory;
import app.fetch.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLException;

/**
 * Utility for making HTTP requests.
 */
public class HttpRequest {
    private static final String TAG = Logger2.tag(HttpRequest.class);
    /**
     * Built once by userAgent() and reused for every request in the process.
     */
    private static String userAgent;

    public enum HttpMethod {
        GET, PUT, POST;
    }

    /**
     * Exception for a failed request: either an unsuccessful HTTP status
     * response or a wrapped error raised while executing the request.
     */
    public static class HttpStatusException extends Exception {
        private final int statusCode;
        private final byte[] body;

        /**
         * Used for non-2xx responses; body holds the full response bytes read by readBody.
         */
        HttpStatusException(int statusCode, byte[] body) {
            super("Status code: " + statusCode);
            this.statusCode = statusCode;
            this.body = body;
        }

        /**
         * Used to wrap a thrown error; statusCode -1 and a null body tell it apart from a status
         * failure.
         */
        HttpStatusException(String message, Throwable cause) {
            super(message, cause);
            statusCode = -1;
            body = null;
        }

        public byte[] getBody() {
            return body;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Blocks the caller; returns null when interrupted, and throws HttpStatusException unchecked
     * even though it is not declared.
     */
    public static byte[] executeSync(HttpMethod method, Uri uri, Map<String, String> headers, okhttp3.RequestBody body) {
        return new HttpRequest(method, uri, headers, body, OkHttpClientFactory.httpClient()).execute();
    }

    public static void enqueue(final HttpMethod method, final Uri uri, final Map<String, String> headers, final okhttp3.RequestBody body, Callback callback) {
        Tasks.executeWithCallback(Tasks.httpExecutor, new Callable<byte[]>() {
            @Override
            public byte[] call() {
                return executeSync(method, uri, headers, body);
            }
        }, callback);
    }

    /**
     * A null token gives an empty map, so callers still get a map to add headers to; token "abc"
     * gives Authorization "OAuth abc".
     */
    public static Map authHeaders(String token) {
        Map map = new HashMap(2);
        if (token != null) {
            map.put("Authorization", "OAuth " + token);
        }
        return map;
    }

    /**
     * Synchronized so concurrent first calls build the string only once; the suffix is appended
     * only when Config provides one.
     */
    private static synchronized String userAgent() {
        if (userAgent == null) {
            userAgent = "Notevale/Android " + Config.getVersionName() + "/" + Config.getVersionCode() + " " + Build.MODEL;
            if (Config.getUserAgentSuffix() != null) {
                userAgent += " " + Config.getUserAgentSuffix();
            }
        }
        return userAgent;
    }

    /**
     * canceled, body, call and exception are read and written under lock; the worker runnable and
     * the waiting caller communicate only through them.
     */
    private boolean canceled;
    private byte[] body;
    private okhttp3.Call call;
    private final okhttp3.OkHttpClient client;
    private HttpStatusException exception;
    private final Object lock;
    private final okhttp3.Request request;

    /**
     * Reads the flag under the lock so the executor thread sees a cancel2 made on another thread.
     */
    private boolean isCanceled() {
        boolean result;
        synchronized (lock) {
            result = this.canceled;
        }
        return result;
    }

    /**
     * An unknown length (-1) reads to the end with bytes(); otherwise it fills an array of exactly
     * contentLength, looping because read may return fewer bytes. With length 10 and reads of 6
     * then 4 the loop ends at offset 10; if the stream ends after 6, it throws "Body too short: 6
     * vs 10".
     */
    private byte[] readBody(okhttp3.ResponseBody responseBody) throws IOException {
        long contentLength = responseBody.contentLength();
        if (contentLength < 0) {
            return responseBody.bytes();
        }
        // Ensures the length fits in an int before the array is sized with a cast.
        com.google.common.base.Preconditions.checkState(contentLength < ((long) Integer.MAX_VALUE));
        InputStream inputStream = null;
        try {
            inputStream = responseBody.byteStream();
            int size = (int) contentLength;
            byte[] bytes = new byte[size];
            int remaining = size;
            int offset = 0;
            while (remaining != 0) {
                int read = inputStream.read(bytes, offset, remaining);
                if (read < 0) {
                    break;
                }
                offset += read;
                remaining -= read;
            }
            if (offset != size) {
                throw new IOException("Body too short: " + offset + " vs " + size);
            }
            return bytes;
        } finally {
            // Close failures are swallowed so they cannot replace the returned bytes or an
            // exception already thrown.
            com.google.common.io.Closeables.close(inputStream, true);
        }
    }

    public HttpRequest(HttpMethod method, String url, Map<String, String> headers, okhttp3.RequestBody body, okhttp3.OkHttpClient client) {
        this(method, Uri.parse(url), headers, body, client);
    }

    public HttpRequest(HttpMethod method, Uri uri, Map<String, String> headers, okhttp3.RequestBody body, okhttp3.OkHttpClient client) {
        com.google.common.base.Preconditions.checkNotNull(method);
        com.google.common.base.Preconditions.checkNotNull(uri);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(uri.toString());
        if (headers != null) {
            for (Map.Entry<String, String> entry: headers.entrySet()) {
                // addHeader appends, so repeated names are all sent rather than replaced.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // GET must have no body and PUT/POST must have one; a violation throws from the
        // precondition check before any request is built.
        switch (method) {
        case GET:
            com.google.common.base.Preconditions.checkState(body == null);
            break;
        case PUT:
            com.google.common.base.Preconditions.checkNotNull(body);
            builder.put(body);
            break;
        case POST:
            com.google.common.base.Preconditions.checkNotNull(body);
            builder.post(body);
            break;
        }
        // Added after the caller's headers, so a caller-supplied User-Agent is sent alongside this
        // one.
        builder.addHeader("User-Agent", userAgent());
        this.request = builder.build();
        this.lock = new Object();
        // A null client falls back to the shared factory client.
        this.client = client == null ? OkHttpClientFactory.httpClient() : client;
    }

    /**
     * Idempotent. The okhttp cancel is posted to the executor instead of running under the lock.
     * If execute has not created the call yet, only the flag is set; doExecute then cancels right
     * after the response arrives.
     */
    public void cancel2() {
        synchronized (this.lock) {
            if (this.canceled) {
                return;
            }
            if (this.call != null) {
                Tasks.httpExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        call.cancel();
                    }
                });
            }
            this.canceled = true;
            this.lock.notifyAll();
        }
    }

    public byte[] execute() {
        Runnable runnable = new Runnable() {
            public void run() {
                byte[] result = null;
                HttpStatusException statusException = null;
                try {
                    // Returns null when cancellation was seen after the response arrived.
                    result = doExecute();
                } catch (HttpStatusException e) {
                    statusException = e;
                } catch (IOException e) {
                    // SSL failures are logged; other IO failures are only wrapped.
                    if (e instanceof SSLException) {
                        Logger2.logException(TAG, e);
                    }
                    statusException = new HttpStatusException("URL: " + request.url(), e);
                } catch (Exception e) {
                    statusException = new HttpStatusException("URL: " + request.url(), e);
                    Logger2.logException(TAG, statusException);
                }
                // Results are stored only if not canceled, but notifyAll runs either way so the
                // waiting caller always wakes.
                synchronized (HttpRequest.this.lock) {
                    if (!HttpRequest.this.canceled) {
                        HttpRequest.this.body = result;
                        HttpRequest.this.exception = statusException;
                    }
                    HttpRequest.this.lock.notifyAll();
                }
            }
        };
        byte[] result = null;
        synchronized (this.lock) {
            // Created under the lock so cancel2 on another thread sees the call and can cancel it.
            call = this.client.newCall(this.request);
        }
        Tasks.httpExecutor.execute(runnable);
        synchronized (this.lock) {
            // Rechecked after every wakeup; leaves once canceled, a body or an exception is
            // present.
            while (!this.canceled && this.body == null) {
                if (this.exception != null) {
                    break;
                }
                try {
                    this.lock.wait();
                } catch (InterruptedException unused) {
                    // Returns null; the request keeps running on the executor.
                    return null;
                }
            }
            if (this.exception != null) {
                // Rethrows the checked HttpStatusException unchecked; the throw keyword only
                // satisfies the compiler.
                throw sneakyThrow(this.exception);
            }
            result = this.body;
        }
        return result;
    }

    /**
     * Logs a START line before the call and an END line in finally, with status code, elapsed time
     * and response size, each -1 when not reached.
     */
    private byte[] doExecute() throws IOException, HttpStatusException {
        okhttp3.Response response;
        int statusCode = -1;
        long ms = System.currentTimeMillis();
        long requestLength;
        int responseLength = -1;
        try {
            // -1 covers both no body and a body of unknown length; either way no size suffix is
            // logged.
            requestLength = this.request.body() == null ? -1 : this.request.body().contentLength();
            String lengthSuffix = "";
            boolean isBodyEmpty;
            if (requestLength == -1) {
                isBodyEmpty = true;
            } else {
                isBodyEmpty = false;
            }
            if (!isBodyEmpty) {
                lengthSuffix = " " + requestLength + "B";
            }
            Logger2.d(TAG, "< START " + this.request.method() + " " + this.request.url() + lengthSuffix);
            // Blocks the executor thread until headers arrive.
            response = this.call.execute();
            if (isCanceled()) {
                this.call.cancel();
                // Closing the body releases the connection when the response is discarded.
                response.body().close();
                return null;
            }
            statusCode = response.code();
            byte[] body = readBody(response.body());
            responseLength = body.length;
            // isSuccessful means a 200-299 code; any other code throws with the read body
            // attached.
            if (response.isSuccessful()) {
                return body;
            }
            HttpStatusException httpStatusException = new HttpStatusException(statusCode, body);
            throw httpStatusException;
        } finally {
            long elapsedMs = System.currentTimeMillis() - ms;
            synchronized (this.lock) {
                String canceledSuffix = "";
                if (this.canceled) {
                    canceledSuffix = " (canceled)";
                }
                Logger2.d(TAG, "< END " + this.request.method() + canceledSuffix + " " + statusCode + " " + this.request.url() + " " + elapsedMs + "ms " + responseLength + "B");
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause.
        throw (T) thrown;
    }
}
