// Stand-in for Crosswalk's org.xwalk.core.XWalkDownloadListener (no registry serves it): told when
// a page starts a download.
package org.xwalk.core;

import android.content.Context;

public abstract class XWalkDownloadListener {
  private final Context mContext;

  public XWalkDownloadListener(Context context) {
    mContext = context;
  }

  public abstract void onDownloadStart(String url, String userAgent, String contentDisposition,
      String mimetype, long contentLength);
}
