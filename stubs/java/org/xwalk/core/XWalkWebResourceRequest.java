// Stand-in for Crosswalk's org.xwalk.core.XWalkWebResourceRequest (no registry serves it): a
// resource request of a page.
package org.xwalk.core;

import android.net.Uri;

public class XWalkWebResourceRequest {
  private final Uri mUrl;
  private final String mMethod;

  public XWalkWebResourceRequest(Uri url, String method) {
    mUrl = url;
    mMethod = method;
  }

  public Uri getUrl() {
    return mUrl;
  }

  public String getMethod() {
    return mMethod;
  }
}
