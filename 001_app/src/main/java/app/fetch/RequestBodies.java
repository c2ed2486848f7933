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
    public static final C3.v_2 FORM_URLENCODED = C3.v_2.e("application/x-www-form-urlencoded");
    public static final C3.v_2 JPEG = C3.v_2.e("image/jpeg");
    public static final C3.v_2 PNG = C3.v_2.e("image/png");
    public static final C3.v_2 MP4 = C3.v_2.e("video/mp4");
    public static final C3.v_2 PROTOBUF = C3.v_2.e("application/protobuf");
    public static final C3.v_2 PLAIN_TEXT = C3.v_2.e("text/plain; charset=UTF-8");

    public static C3.A_2 fromForm(Map<String, String> form) {
        return C3.A_2.d(FORM_URLENCODED, UrlCodec.buildQuery(form));
    }

    /**
     * A write failure is rethrown unchecked without wrapping.
     */
    public static C3.A_2 fromStream(final e2.I_2 message) {
        return new C3.A_2() {
            public C3.v_2 b() {
                return RequestBodies.PROTOBUF;
            }

            public long a() {
                return (long) message.j();
            }

            public void h(P3.f_2 sink) {
                try {
                    OutputStream stream = sink.c0();
                    message.l(stream);
                    // Pushes any bytes the stream still buffers through to the sink.
                    stream.flush();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        };
    }

    /**
     * The size is read once here; an open failure propagates from this call unchecked. The file is
     * reopened on every write, so the body can be written more than once.
     */
    public static C3.A_2 fromUri(final C3.v_2 mediaType, final ContentResolver contentResolver, final Uri uri) {
        final AtomicLong length = new AtomicLong(-1);
        ParcelFileDescriptor descriptor = null;
        try {
            descriptor = contentResolver.openFileDescriptor(uri, "r");
            // getStatSize returns -1 when the size is unknown.
            length.set(descriptor.getStatSize());
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            D3.b_2.j(descriptor);
        }
        return new C3.A_2() {
            public C3.v_2 b() {
                return mediaType;
            }

            public long a() {
                // An unknown size is reported as 0, which matches the empty write below.
                return length.get() == -1 ? 0 : length.get();
            }

            public void h(P3.f_2 sink) {
                if (length.get() == -1) {
                    // The size could not be read, so nothing is written.
                    return;
                }
                P3.y_2 in = null;
                ParcelFileDescriptor file = null;
                try {
                    file = contentResolver.openFileDescriptor(uri, "r");
                    in = P3.o_2.f(new FileInputStream(file.getFileDescriptor()));
                    sink.x(in);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                } finally {
                    D3.b_2.j(in);
                    D3.b_2.j(file);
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
