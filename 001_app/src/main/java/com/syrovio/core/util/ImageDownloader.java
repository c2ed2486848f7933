/*
 * Loads images through a Downloader and decodes the returned bytes into bitmaps kept in a 30-entry
 * LRU cache keyed by path. load() returns a cached bitmap at once. Otherwise it registers a
 * per-call Downloader.Listener under the caller's Listener and returns null, and the result
 * arrives later through loadedImage. Callers are held weakly, both by the weak-keyed multimap and
 * by the callback's WeakReference.
 */
package com.syrovio.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;

import java.lang.ref.WeakReference;

/**
 * Downloads images but ensures that we do not load the bitmaps twice.
 */
public class ImageDownloader {
	public interface Listener {
		public void loadedImage(String path, Bitmap bitmap,
				Exception exception);
	}

	private final Downloader _downloader;
	private final Multimap<Listener, Downloader.Listener> _listeners = Multimap
			.newWeakKeyMultimap();
	private final LruCache<String, Bitmap> _cache = new LruCache<String, Bitmap>(
			30);

	public ImageDownloader(Downloader downloader) {
		_downloader = downloader;
	}

	public void remove(Listener listener) {
		_listeners.removeAll(listener);
	}

	public Bitmap load(final Downloader.Params params, final Listener listener) {
		params.check();
		Preconditions.checkState(listener != null);
		Bitmap bitmap = _cache.get(params.path);
		if (bitmap != null)
			return bitmap;

		final WeakReference<Listener> listenerReference = new WeakReference<Listener>(
				listener);
		Downloader.Listener loadListener = new Downloader.Listener() {
			@Override
			public void loadedPath(String path, ByteString bytes,
					Exception exception) {
				Preconditions.checkState(params.path.equals(path));
				Listener listener = listenerReference.get();
				// Delivers only if the listener is still alive and this callback is still
				// registered, so callbacks dropped by remove() are discarded.
				if (listener != null && _listeners.remove(listener, this)) {
					if (exception != null) {
						listener.loadedImage(params.path, null, exception);
					} else {
						// Another load may have cached this path meanwhile, and reusing it avoids
						// a second decode.
						Bitmap bitmap = _cache.get(params.path);
						if (bitmap == null && bytes != null
								&& bytes.size() != 0) {
							bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0,
									bytes.size());
						}

						if (bitmap == null) {
							exception = new RuntimeException("Image bitmap could not be decoded.");
						} else {
							_cache.put(params.path, bitmap);
						}
						listener.loadedImage(params.path, bitmap, exception);
					}
				}
			}
		};
		_listeners.put(listener, loadListener);
		_downloader.load(params, loadListener);

		return null;
	}
}
