/*
 * Builds responses of type T for an error, or for streamed content with MIME type, charset and
 * headers.
 */
package com.syrovio.docview;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

public interface QuipClient<T> {

  T createErrorResponse();
  T createSuccessResponse(InputStream data, String mimeType, Charset charset, Map<String, String> headers);
}
