package app.input;

import app.proto.ChangeLog;

import android.content.Context;
import android.text.TextUtils;

import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;

import com.google.protobuf.ByteString;
import app.loader.AsyncLoader;

/**
 * Loads a thread.
 *
 * When only a message ID is given, the message is loaded first
 * to find the thread it belongs to.
 */
public class MessageThreadLoader extends AsyncLoader {
  private final DocumentSyncer repository;
  /**
   * Used only while threadId is null.
   */
  private final ByteString fallbackId;

  private ByteString threadId;
  private ThreadItem thread;
  private DocumentModel messageThread;
  /**
   * Guards the one-time repository request in deliver.
   */
  private boolean loaded = false;

  private final ModelItem.ItemCallback threadListener = new ModelItem.ItemCallback() {
      @Override
      public void accept(final ByteString id) {
        onContentChanged();
      }
    };

  private final ModelItem.ItemCallback messageListener = new ModelItem.ItemCallback() {
        @Override
        public void accept(final ByteString id) {
          // The message must finish loading before its thread id can be read.
          if (!messageThread.isLoading()) {
            bindMessageThread();
          }
        }
      };

  /** Loads the thread, or the thread of the given message when no thread id is given. */
  public MessageThreadLoader(Context context, ByteString threadId,
      ByteString messageId, DocumentSyncer repository) {
    super(context);
    this.repository = repository;
    this.threadId = threadId;
    this.fallbackId = messageId;
  }

  /** Rebinds to the proper thread proto. */
  private void bindMessageThread() {
    // After this threadId is non-null, so onForceLoad takes the thread branch and the message id
    // is not used again.
    threadId = ByteString.copyFromUtf8(((ChangeLog.RenderOptions) messageThread.getProto2()).getThreadId());
    messageThread.fetch(messageListener);
    onForceLoad();
  }

  /** Delivers the result, asking the repository for the thread's object before the first delivery. */
  public void deliver(AnnotationLoader.LoadResult loadResult) {
    if (!loaded) {
      // For an unreadable thread, the parent id named in its proto is requested; the thread's own
      // id is used while it is still loading or when the parent id is empty.
      if (!thread.isReadableByMe()) {
        ByteString correctItemId =
            thread.isLoading() || TextUtils.isEmpty(
                ((ChangeLog.RenderRequest) thread.getProto2())
                .getParentId()) ? thread.getItemId() :
                    ((ChangeLog.RenderRequest) thread.getProto2()).getParentIdBytes();

        repository.updateObject(correctItemId, null);
      } else if (!thread.hasKey()) {
        repository.checksumRootObject(thread.getItemId());
      }
      // Set even when neither request ran, so the requests are only considered on the first
      // delivery.
      loaded = true;
    }

    super.deliverResult(loadResult);
  }

  @Override  // AsyncLoader
  protected void onStartLoading() {
    // A restart with a thread listens to it again and delivers it at once when loaded; otherwise
    // the thread (or its message) is loaded.
    if (thread != null) {
      thread.refresh(threadListener);
      if (!thread.isLoading()) {
        deliver(new AnnotationLoader.LoadResult(thread));
      }
    } else {
      forceLoad();
    }
  }

  @Override  // AsyncLoader
  protected void onStopLoading() {
    if (thread != null) {
      thread.fetch(threadListener);
    }
    if (messageThread != null) {
      messageThread.fetch(messageListener);
    }
  }

  @Override  // AsyncLoader
  protected void onForceLoad() {
    // A thread id takes precedence; the message id is only consulted when none was given.
    if (threadId != null) {
      thread = (ThreadItem) repository.getObjectWrapper(threadId);
      thread.refresh(threadListener);

      if (!thread.isLoading()) {
        deliver(new AnnotationLoader.LoadResult(thread));
      }
    } else {
      // If needed, load the thread to which this item belongs.
      messageThread = (DocumentModel) repository.getObjectWrapper(fallbackId);

      // An already loaded message is bound at once; otherwise messageListener binds it when
      // loading finishes.
      if (!messageThread.isLoading()) {
        bindMessageThread();
      } else {
        messageThread.refresh(messageListener);
      }
    }
  }
}
