/*
 * Holds okhttp MediaType constants and builds RequestBody objects for three kinds of payload: a
 * protobuf message, form-encoded string pairs, and content read from a Uri through a
 * ContentResolver. The Uri body records the size once when it is created and reopens the content
 * on each write, so it can be written more than once while the content stays readable.
 */
package com.syrovio.core.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.protobuf.MessageLite;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Helpful constants and methods for HTTP Content-Types.
 */
public class MediaTypes {
  public static final MediaType MEDIA_TYPE_FORM_URLENCODED = MediaType.parse("application/x-www-form-urlencoded");

  @SuppressWarnings("unused")
  private static final MediaType MEDIA_TYPE_IMAGE_PNG = MediaType.parse("image/png");
  public static final MediaType MEDIA_TYPE_IMAGE_JPEG = MediaType.parse("image/jpeg");

  public static final MediaType MEDIA_TYPE_VIDEO_MP4 = MediaType.parse("video/mp4");

  public static final MediaType MEDIA_TYPE_PROTOBUF = MediaType.parse("application/protobuf");
  @SuppressWarnings("unused")
  private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=UTF-8");

  /**
   * Serialize a proto into a {@link RequestBody}.
   */
  public static <T extends MessageLite> RequestBody requestBody(final T message) {
    return new RequestBody() {
      @Override public MediaType contentType() {
        return MEDIA_TYPE_PROTOBUF;
      }

      // The length comes from the serialized size, so the message must stay unchanged between
      // sizing and writing or the written bytes will not match.
      @Override public long contentLength() {
        return message.getSerializedSize();
      }

      @Override public void writeTo(BufferedSink sink) throws IOException {
        // The message writes to a stream view of the sink, and flushing pushes its buffered bytes
        // into the sink before writeTo returns.
        OutputStream out = sink.outputStream();
        message.writeTo(out);
        out.flush();
      }
    };
  }

  /**
   * Returns a {@link RequestBody} with the content of a {@link Map} URL-encoded.
   */
  public static RequestBody requestBody(Map<String, String> params) {
    return RequestBody.create(MEDIA_TYPE_FORM_URLENCODED, UrlEncoding.urlEncodeParams(params));
  }

  /**
   * Returns a {@link RequestBody} with a binary file specified by a {@link Uri}.
   */
  public static RequestBody requestBody(
          final MediaType contentType,
          final ContentResolver resolver,
          final Uri content) throws IOException {
    // The AtomicLong serves as a final holder that the anonymous body can read; it stays -1 when
    // getStatSize reports -1.
    final AtomicLong length = new AtomicLong(-1);

    ParcelFileDescriptor descriptor = null;
    try {
      // Opened only to read the size and closed right away; a Uri that cannot be opened throws
      // here, before any body exists.
      descriptor = resolver.openFileDescriptor(content, "r");
      length.set(descriptor.getStatSize());
    } finally {
      Util.closeQuietly(descriptor);
    }

    return new RequestBody() {
      @Override public MediaType contentType() {
        return contentType;
      }

      @Override public long contentLength() {
        // An unknown size stays -1, so okhttp streams the body without a length.
        return length.get();
      }

      @Override public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;

        ParcelFileDescriptor descriptor = null;
        try {
          // Each write opens a fresh descriptor, and it is closed in finally along with the
          // source.
          descriptor = resolver.openFileDescriptor(content, "r");
          source = Okio.source(new FileInputStream(descriptor.getFileDescriptor()));
          sink.writeAll(source);
        } finally {
          Util.closeQuietly(source);
          Util.closeQuietly(descriptor);
        }
      }
    };
  }
}
