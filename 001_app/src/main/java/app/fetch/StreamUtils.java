/*
 * gzip compresses a byte array in memory. copyUri copies one content URI to another, buffering the
 * whole input in memory first, and reports success as a boolean instead of throwing.
 */
package app.fetch;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A few methods related to stream operations.
 */
public abstract class StreamUtils {
    public static byte[] gzip(byte[] body) throws IOException {
        GZIPOutputStream gzipOutput = null;
        try {
            ByteArrayOutputStream gzipBytes = new ByteArrayOutputStream();
            gzipOutput = new GZIPOutputStream(gzipBytes);
            gzipOutput.write(body);
            // Closing writes the gzip trailer; reading the bytes before this would give truncated
            // output.
            gzipOutput.close();
            return gzipBytes.toByteArray();
        } finally {
            try {
                // Only matters on the error path; closing an already closed stream again does
                // nothing.
                com.google.common.io.Closeables.close(gzipOutput, true);
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean copyUri(Context context, Uri inputUri, Uri outputUri) {
        InputStream input = null;
        OutputStream output = null;
        ByteArrayOutputStream buffer = null;
        boolean result = false;
        try {
            input = context.getContentResolver().openInputStream(inputUri);
            // The input is read fully before the output is opened, so a read failure never opens
            // the destination.
            buffer = new ByteArrayOutputStream();
            com.google.common.io.ByteStreams.copy(input, buffer);
            output = context.getContentResolver().openOutputStream(outputUri);
            buffer.writeTo(output);
            buffer.flush();
            output.flush();
            result = true;
        } catch (Exception exception) {
        } finally {
            com.google.common.io.Closeables.closeQuietly(input);
            try {
                // Close failures are ignored and do not change the result.
                com.google.common.io.Closeables.close(buffer, true);
                com.google.common.io.Closeables.close(output, true);
            } catch (Exception exception) {
            }
        }
        return result;
    }
}
