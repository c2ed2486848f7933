/*
 * Runnable that hands a cached thumbnail bitmap to the callback of the load task that read it,
 * together with that task's thread ID.
 */
package com.syrovio.docs;

import app.ui3.BitmapPool;

class ThumbnailDeliverTask implements Runnable {
	final ThumbnailLoadTask loadTask;
	final BitmapPool.PooledBitmap bitmap;

	ThumbnailDeliverTask(ThumbnailLoadTask loadTask, BitmapPool.PooledBitmap bitmap) {
		this.loadTask = loadTask;
		this.bitmap = bitmap;
	}

  @Override
  public void run() {
    loadTask.callback.onThumbnailReady(this.loadTask.key, this.bitmap);
  }
}
