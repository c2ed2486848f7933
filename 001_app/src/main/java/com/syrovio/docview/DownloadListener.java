/*
 * Receives download requests from the XWalk web view and only writes their URL, user agent,
 * content disposition, MIME type and length to the debug log; no download is started.
 */
package com.syrovio.docview;

import android.content.Context;

import com.syrovio.boot.Logging;

import org.xwalk.core.XWalkDownloadListener;

public class DownloadListener extends XWalkDownloadListener {
    private static final String TAG = Logging.tag(DownloadListener.class);

    public DownloadListener(Context context) {
        super(context);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logging.d(TAG, String.format("onDownloadStart(%s, %s, %s, %s, %d", url, userAgent, contentDisposition, mimetype, contentLength));
    }
}
