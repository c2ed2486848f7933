// Stand-in for Crosswalk's org.xwalk.core.XWalkWebResourceResponse (no registry serves it): the
// answer given to a page for one of its resource requests.
package org.xwalk.core;

import java.io.InputStream;
import java.util.Map;

public class XWalkWebResourceResponse {
  private final String mMimeType;
  private final String mEncoding;
  private final InputStream mData;
  private final int mStatusCode;
  private final String mReasonPhrase;
  private final Map<String, String> mResponseHeaders;

  XWalkWebResourceResponse(String mimeType, String encoding, InputStream data, int statusCode,
      String reasonPhrase, Map<String, String> responseHeaders) {
    mMimeType = mimeType;
    mEncoding = encoding;
    mData = data;
    mStatusCode = statusCode;
    mReasonPhrase = reasonPhrase;
    mResponseHeaders = responseHeaders;
  }
}
