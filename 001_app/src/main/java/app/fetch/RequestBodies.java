/*
 * Builds okhttp request bodies: form-encoded from a map, protobuf from a message, and a file
 * streamed from a content URI. The writeTo overrides declare no checked exception, so IOExceptions
 * are rethrown unchecked through sneakyThrow.
 */
package app.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Various HTTP request bodies.
 */
public abstract class RequestBodies {
    public static final okhttp3.MediaType FORM_URLENCODED = okhttp3.MediaType.get("application/x-www-form-urlencoded");
    public static final okhttp3.MediaType JPEG = okhttp3.MediaType.get("image/jpeg");
    public static final okhttp3.MediaType PNG = okhttp3.MediaType.get("image/png");
    public static final okhttp3.MediaType MP4 = okhttp3.MediaType.get("video/mp4");
    public static final okhttp3.MediaType PROTOBUF = okhttp3.MediaType.get("application/protobuf");
    public static final okhttp3.MediaType PLAIN_TEXT = okhttp3.MediaType.get("text/plain; charset=UTF-8");

    public static okhttp3.RequestBody fromForm(Map<String, String> form) {
        // The map is encoded into a query string by UrlCodec.buildQuery.
        return okhttp3.RequestBody.create(FORM_URLENCODED, UrlCodec.buildQuery(form));
    }

    public static okhttp3.RequestBody fromStream(final com.google.protobuf.MessageLite message) {
        return new okhttp3.RequestBody() {
            public okhttp3.MediaType contentType() {
                return RequestBodies.PROTOBUF;
            }

            public long contentLength() {
                // Matches the bytes writeTo produces, so the Content-Length header is exact.
                return (long) message.getSerializedSize();
            }

            // Serializes the message on each call, so the body can be written more than once.
            public void writeTo(okio.BufferedSink sink) {
                try {
                    OutputStream stream = sink.outputStream();
                    message.writeTo(stream);
                    // Pushes buffered bytes into the sink before writeTo returns.
                    stream.flush();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        };
    }

    public static okhttp3.RequestBody fromUri(final okhttp3.MediaType mediaType, final ContentResolver contentResolver, final Uri uri) {
        // Mutable holder so the size read here is visible to the anonymous body.
        final AtomicLong length = new AtomicLong(-1);
        ParcelFileDescriptor descriptor = null;
        try {
            // Opened once only to read the size and closed at once; getStatSize gives -1 when the
            // descriptor is not a regular file.
            descriptor = contentResolver.openFileDescriptor(uri, "r");
            length.set(descriptor.getStatSize());
        } catch (IOException e) {
            // An open failure surfaces when the body is created, not when it is sent.
            throw sneakyThrow(e);
        } finally {
            okhttp3.internal.Util.closeQuietly(descriptor);
        }
        return new okhttp3.RequestBody() {
            public okhttp3.MediaType contentType() {
                return mediaType;
            }

            public long contentLength() {
                // An unknown size stays -1, so okhttp streams the body without a length.
                return length.get();
            }

            public void writeTo(okio.BufferedSink sink) {
                okio.Source in = null;
                ParcelFileDescriptor file = null;
                try {
                    // Reopened on every write, so each attempt streams the file from its start.
                    file = contentResolver.openFileDescriptor(uri, "r");
                    in = okio.Okio.source(new FileInputStream(file.getFileDescriptor()));
                    sink.writeAll(in);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                } finally {
                    // The stream is closed before its descriptor, quietly, so cleanup never
                    // throws.
                    okhttp3.internal.Util.closeQuietly(in);
                    okhttp3.internal.Util.closeQuietly(file);
                }
            }
        };
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
