/*
 * Queued job that loads one thread's thumbnail for one callback, as queued by
 * ThumbnailCache.addCallback.
 */
package com.syrovio.docs;

import app.ui3.BitmapPool;
import app.proto.ChangeLog;
import app.fetch.ThreadUtils;

class ThumbnailLoadTask implements Runnable {
	final ThumbnailCache cache;
	final com.google.protobuf.ByteString key;
  final ThumbnailCache.ThumbnailCallback callback;
  final ChangeLog.RenderRequest renderRequest;
	final ChangeLog.RenderOptions renderOptions;

  ThumbnailLoadTask(ThumbnailCache cache,
          com.google.protobuf.ByteString key, ThumbnailCache.ThumbnailCallback callback, ChangeLog.RenderRequest renderRequest,
          ChangeLog.RenderOptions renderOptions) {
    this.cache = cache;
		this.key = key;
    this.callback = callback;
    this.renderRequest = renderRequest;
    this.renderOptions = renderOptions;
  }

  @Override
  public void run() {
    BitmapPool.PooledBitmap bitmapPool = cache.readCachedThumbnail(key);
    // On a cache miss the thumbnail is rendered and written, and every callback still waiting for
    // this thread is notified. On a hit only this task's callback receives the bitmap, on the main
    // thread.
    if (bitmapPool == null) {
      ThumbnailCache.loadAndDeliver(cache, callback, key, renderRequest, renderOptions);
    } else {
      ThreadUtils.postToMain(new ThumbnailDeliverTask(this, bitmapPool));
    }
  }
}
