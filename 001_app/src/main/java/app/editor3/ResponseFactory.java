/*
 * Builds successful and error responses for intercepted requests, returned as untyped Objects.
 */
package app.editor3;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

public interface ResponseFactory {

  Object createResponse(InputStream data, String mimeType, Charset charset,
      Map headers);

  Object getErrorResponse();
}
