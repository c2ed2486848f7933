/*
 * Caches rendered document-thread thumbnails as PNG files in the app cache directory and delivers
 * them as pooled bitmaps to registered callbacks. A caller registers a callback with addCallback
 * on the main thread, which queues a ThumbnailLoadTask on the model's thumbnail queue. That task
 * either reads the cached file or renders a new bitmap, writes it and posts the result back to the
 * main thread. pendingCallbacks is only touched on the main thread; file work runs off it. There
 * is one cache per model root object ID, and refreshThumbnail re-renders or deletes a cached file
 * when a document changes.
 */
package com.syrovio.docs;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelQueries;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import app.ui3.BitmapPool;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.PrimaryTextMessage;
import app.proto.RpcOperations;
import app.proto.ValueMessage;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import app.fetch.ThreadUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailCache {
  private static final String LOG_TAG = Logger2.tag(ThumbnailCache.class);
  /**
   * Resolved once when the class is loaded, so App.getInstance() must already be available at that
   * point.
   */
  private static final String cacheDir = App.getInstance().getCacheDir().getAbsolutePath();
  /**
   * Maps a model's root object ID to its single ThumbnailCache.
   */
  private static Map instances = new ConcurrentHashMap();
  private final DocumentSyncer model;
  /**
   * Maps a thread ID to the set of callbacks waiting for that thread's thumbnail; it is read and
   * written only on the main thread, as the asserts in the methods that use it require.
   */
  private final Map pendingCallbacks = Maps.newHashMap();

  /**
   * Pool of bitmaps at the fixed thumbnail size in ARGB_8888; cached PNGs are decoded into bitmaps
   * taken from it.
   */
  static final BitmapPool thumbnailSpec =
      new BitmapPool(
          DocumentThumbnailView.THUMB_WIDTH,
          DocumentThumbnailView.THUMB_HEIGHT,
          Bitmap.Config.ARGB_8888);

  public interface ThumbnailCallback {
    BitmapPool.PooledBitmap renderThumbnail(ChangeLog.RenderRequest htmlRequest,
        ChangeLog.RenderOptions renderOptions);

    void onThumbnailReady(com.google.protobuf.ByteString threadId, BitmapPool.PooledBitmap bitmapPool);
  }

  private ThumbnailCache(DocumentSyncer model) {
    this.model = model;
  }

  /**
   * Synchronized so two callers for the same root object ID cannot each create their own instance.
   */
  public static synchronized ThumbnailCache forModel(DocumentSyncer model) {
    com.google.protobuf.ByteString key = model.getRootObjectIdValue();
    if (!instances.containsKey(key)) {
      instances.put(key, new ThumbnailCache(model));
    }

    return (ThumbnailCache) instances.get(key);
  }

  // Lets the separate load task reach renderAndStore.
  static void loadAndDeliver(ThumbnailCache cache, ThumbnailCallback callback, com.google.protobuf.ByteString threadId,
      ChangeLog.RenderRequest renderRequest, ChangeLog.RenderOptions renderOptions) {
    cache.renderAndStore(callback, threadId, renderRequest, renderOptions);
  }

  /**
   * Returns true only when the file existed and was removed; an exception is logged with the
   * thread ID and reported as false.
   */
  private static boolean deleteThumbnailFile(String threadId) {
    ThreadUtils.assertNotMainThread();
    String fileName = thumbnailPath(threadId);

    try {
      File file = new File(fileName);
      return file.delete();
    } catch (Exception e) {
      String msg = "thread_id: " + threadId;
      Logger2.logException(LOG_TAG, new RuntimeException(msg, e));
    }

    return false;
  }

  /**
   * Callers share one rendered bitmap: with three callbacks the first two receive clones and the
   * last receives the original, so no bitmap is left unowned. With no callbacks the bitmap goes
   * straight back to the pool.
   */
  private void notifyCallbacks(com.google.protobuf.ByteString threadId, BitmapPool.PooledBitmap bitmapPool) {
    ThreadUtils.assertMainThread();

    Set callbacks = (Set) pendingCallbacks.get(threadId);
    if (callbacks != null && callbacks.size() > 0) {
      // Iterates over a snapshot, so callbacks that add or remove entries for this thread while
      // being notified do not disturb the loop.
      List entries = ImmutableList.copyOf(callbacks.iterator());
      for (int i = 0; i < entries.size(); ++i) {
        ThumbnailCallback callback = (ThumbnailCallback) entries.get(i);
        if (i == entries.size() - 1) {
          callback.onThumbnailReady(threadId, bitmapPool);          
        } else {
          callback.onThumbnailReady(threadId, bitmapPool.clone());
        }
      }
    } else {
      bitmapPool.recycle();
    }
  }

  /**
   * Runs on the thumbnail queue: it renders through the given callback, saves the PNG there, and
   * only then moves to the main thread to hand the bitmap to every callback still waiting for this
   * thread.
   */
  private void renderAndStore(final ThumbnailCallback callback, final com.google.protobuf.ByteString threadId,
      final ChangeLog.RenderRequest renderRequest, final ChangeLog.RenderOptions renderOptions) {
    final BitmapPool.PooledBitmap bitmapPool = callback.renderThumbnail(renderRequest, renderOptions);
    writeThumbnail(threadId, bitmapPool.getBitmap());

    ThreadUtils.postToMain(new Runnable() {
      @Override
      public void run() {
        notifyCallbacks(threadId, bitmapPool);
      }
    });
  }

  /**
   * Each call queues its own load task, even while another task for the same thread is pending. A
   * thread that is still loading yields a null render request, and a missing or loading parent
   * document yields null render options; both nulls are passed on to the render callback.
   */
  public void addCallback(ThreadItem thread, final ThumbnailCallback callback) {
    ThreadUtils.assertMainThread();

    Set callbacks = (Set) pendingCallbacks.get(thread.getItemId());
    if (callbacks == null) {
      callbacks = com.google.common.collect.Sets.newHashSet();
      pendingCallbacks.put(thread.getItemId(), callbacks);
    }
    callbacks.add(callback);

    final com.google.protobuf.ByteString threadId = thread.getItemId();
    ModelItem renderOptionsWrapper = thread.isLoading() ? null : thread.getParentDocument();
    final ChangeLog.RenderRequest renderRequest = thread.isLoading() ? null : (ChangeLog.RenderRequest) thread.getProto2();
    final ChangeLog.RenderOptions renderOptions =
        (renderOptionsWrapper != null && !renderOptionsWrapper.isLoading()
            ? (ChangeLog.RenderOptions) renderOptionsWrapper.getProto2()
            : null);
    model.getTaskQueueValue().postToThumbnailQueue(
        new ThumbnailLoadTask(this, threadId, callback, renderRequest, renderOptions));
  }

  public void removeCallback(ThreadItem thread, ThumbnailCallback callback) {
    ThreadUtils.assertMainThread();

    Set callbacks = (Set) pendingCallbacks.get(thread.getItemId());
    if (callbacks != null) {
      callbacks.remove(callback);
      // Dropping the empty set means a later render for this thread finds no callbacks and returns
      // its bitmap to the pool.
      if (callbacks.size() == 0) {
        pendingCallbacks.remove(thread.getItemId());
      }
    }
  }

  /**
   * Index keys matching SECTION_PREFIX but not SECTION_CHILD_PREFIX yield document ids; the
   * HashSet refreshes each id once.
   */
  public static void prefetchThumbnails(DocumentSyncer model, ChangeLog.ChangeSet changeSet, LocalDataStore cache) {
    HashSet listenIDs = new HashSet();
    for (ChangeLog.ChangeSet.FolderListener changeEvent : changeSet.getFoldersList()) {
      if (changeEvent.getObjectId().startsWith(ModelQueries.SECTION_PREFIX) &&
          !changeEvent.getObjectId().startsWith(ModelQueries.SECTION_CHILD_PREFIX)) {
        listenIDs.add(
            changeEvent.getObjectId().substring(ModelQueries.SECTION_PREFIX.size()));
      }
    }

    // Each matching document ID is turned into a thread ID through the local data store; IDs
    // without a thread are skipped, and the rest are refreshed.
    ThumbnailCache thumbnailCache = forModel(model);
    for (com.google.protobuf.ByteString objectId : (HashSet<com.google.protobuf.ByteString>) listenIDs) {
      PrimaryTextMessage request =
          PrimaryTextMessage.newBuilder().setTextBytes(e2.g_2.wrap(objectId))
          .a();

      ValueMessage response =
          (ValueMessage) cache.request(RpcOperations.Operation.GET_THREAD_ID_FOR_DOC_ID, request,
              ValueMessage.getDefaultInstance().v());
      if (response != null && response.hasValue()) {
        thumbnailCache.refreshThumbnail(response.getValue());
      }
    }
  }

  /**
   * Must run off the main thread. Returns null when no file exists. A decode failure recycles the
   * pooled bitmap, logs the error, deletes the file and also returns null, so the next load
   * renders the thumbnail again.
   */
  public BitmapPool.PooledBitmap readCachedThumbnail(com.google.protobuf.ByteString threadId) {
    ThreadUtils.assertNotMainThread();
    String fileName = thumbnailPath(threadId.toStringUtf8());
    FileInputStream inputStream = null;
    BitmapPool.PooledBitmap bitmapPool = null;

    try {
      File file = new File(fileName);
      if (!file.exists()) {
        return null;
      }

      inputStream = new FileInputStream(file);

      bitmapPool = thumbnailSpec.acquire();

      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inDensity = 1;
      options.inSampleSize = 1;
      // Decodes straight into the pooled bitmap, so the stored PNG must fit that bitmap's fixed
      // size; a failed decode is turned into an IOException and handled by the catch.
      options.inBitmap = bitmapPool.getBitmap();

      if (BitmapFactory.decodeStream(inputStream, null, options) == null) {
        throw new java.io.IOException("decodeStream returned null");
      }
      inputStream.close();
      return bitmapPool;
    } catch (Exception e) {
      String msg = "thread_id: " + threadId.toStringUtf8();
      if (bitmapPool != null) {
        bitmapPool.recycle();
        bitmapPool = null;
      }
      Logger2.logException(LOG_TAG, new RuntimeException(msg, e));
      deleteThumbnailFile(threadId.toStringUtf8());
    } finally {
      // Closes the stream on every path, including the early return when no file exists, where the
      // stream is still null.
      com.google.common.io.Closeables.closeQuietly(inputStream);
    }

    return bitmapPool;
  }

  private static String thumbnailPath(String threadId) {
    // For thread ID "abc" the path is the cache directory followed by "/thumb-4-abc".
    return cacheDir + File.separator + "thumb-" + 4 + '-'
        + threadId;
  }

  /**
   * Must run off the main thread. The PNG is compressed into a temp file in the cache directory
   * and renamed to its final name only after compression, so thumbnailPath either holds the
   * previous file or the finished new one.
   */
  public void writeThumbnail(com.google.protobuf.ByteString threadId, Bitmap bitmap) {
    ThreadUtils.assertNotMainThread();
    String fileName = thumbnailPath(threadId.toStringUtf8());
    boolean fileCreated = false;
    FileOutputStream outputStream = null;
    File tempFile = null;

    try {
      tempFile = File.createTempFile("thumb", ".png", App.getInstance().getCacheDir());

      outputStream = new FileOutputStream(tempFile);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

      fileCreated = tempFile.renameTo(new File(fileName));
      // A failed rename leaves fileCreated false, so the finally block deletes the temp file; all
      // errors are logged with the thread ID and not rethrown.
      app.fetch.Preconditions.check(fileCreated);
    } catch (Exception e) {
      String msg = "thread_id: " + threadId.toStringUtf8();
      RuntimeException ex = new RuntimeException(msg, e);
      Logger2.logException(LOG_TAG, ex);
    } finally {
      if (tempFile != null && !fileCreated) {
        tempFile.delete();
      }

      try {
        // The second argument swallows IOExceptions from close, and a null stream (createTempFile
        // failed) is skipped.
        com.google.common.io.Closeables.close(outputStream, true);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Moves to the main thread because pendingCallbacks may only be touched there.
   */
  public void refreshThumbnail(final String threadId) {
    ThreadUtils.postToMain(new Runnable() {
      @Override
      public void run() {
        // Does nothing when ModelStore.isTokenValid is false for the model's object cache.
        if (!ModelStore.isTokenValid(model.getObjectCache())) {
          return;
        }
        final com.google.protobuf.ByteString key = com.google.protobuf.ByteString.copyFromUtf8(threadId);
        Set callbacks = (Set) pendingCallbacks.get(key);
        // Only one waiting callback is used for rendering; the rendered result still reaches every
        // waiting callback through notifyCallbacks.
        ThumbnailCallback callback = null;
        if (callbacks != null && callbacks.size() > 0) {
          Iterator iterator = callbacks.iterator();
          if (iterator.hasNext()) {
            callback = (ThumbnailCallback) iterator.next();
          }
        }

        // With nobody waiting, the stale file is deleted on the thumbnail queue so the next
        // addCallback renders a fresh thumbnail.
        if (callback == null) {
          model.getTaskQueueValue().postToThumbnailQueue(new Runnable() {
                @Override
                public void run() {
                  deleteThumbnailFile(threadId);
                }
              });
        } else {
          // Builds the render request and options the same way addCallback does, then renders and
          // stores without reading the cached file, which would be stale.
          ThreadItem thread = (ThreadItem) model.getObjectWrapper(key);
          ModelItem renderOptionsWrapper = thread.isLoading() ? null : thread.getParentDocument();
          final ChangeLog.RenderRequest renderRequest = thread.isLoading() ? null : (ChangeLog.RenderRequest) thread.getProto2();
          final ChangeLog.RenderOptions renderOptions =
              (renderOptionsWrapper != null && !renderOptionsWrapper.isLoading()
                  ? (ChangeLog.RenderOptions) renderOptionsWrapper.getProto2()
                  : null);

          final ThumbnailCallback callbackCopy = callback;
          model.getTaskQueueValue().postToThumbnailQueue(new Runnable() {
                @Override
                public void run() {
                  loadAndDeliver(ThumbnailCache.this, callbackCopy, key, renderRequest, renderOptions);
                }
              });
        }
      }
    });
  }
}
