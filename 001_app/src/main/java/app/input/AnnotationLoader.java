package app.input;

import android.content.Context;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;

import com.google.protobuf.ByteString;
import app.loader.AsyncLoader;

/** Loads the items corresponding to a thread. */
public class AnnotationLoader extends AsyncLoader
    implements ModelItem.ItemCallback {

  /** The value retrieved by the loader. */
  public static class LoadResult {
    private final ModelItem value;
    LoadResult(ModelItem value) {
      this.value = value;
    }
    public ModelItem getValue() {
      return value;
    }
  }

  private final ByteString threadId;
  protected ModelItem item;
  protected final DocumentSyncer repository;

  public AnnotationLoader(Context context, ByteString threadId, DocumentSyncer repository) {
    super(context);
    this.threadId = threadId;
    this.repository = repository;
  }

  @Override  // ModelItem.ItemCallback
  public void accept(final ByteString id) {
    onContentChanged();
  }

  @Override  // AsyncLoader
  protected void onStartLoading() {
    // The first start loads the item (onForceLoad sets it); a restart listens to it again, as
    // onStopLoading stopped listening.
    if (item == null) {
      forceLoad();
    } else {
      item.addObjectListener(this, repository);
      if (!item.isLoading()) {
        deliverResult(new LoadResult(item));
      }
    }
  }

  @Override  // AsyncLoader
  protected void onStopLoading() {
    if (item != null) {
      item.removeObjectListener(this, repository);
    }
  }

  @Override  // AsyncLoader
  protected void onForceLoad() {
    // A fresh wrapper is looked up on every forced load.
    item = repository.getObjectWrapper(threadId);
    item.addObjectListener(this, repository);

    // A still-loading item delivers nothing here; accept reports the content change once it
    // updates.
    if (!item.isLoading()) {
      deliverResult(new LoadResult(item));
    }
  }
}
