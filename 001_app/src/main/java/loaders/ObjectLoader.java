package loaders;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;

import app.loader.AsyncLoader;

/**
 * Loads one object of the user's syncer by its id, and loads it again whenever it changes.
 */
public class ObjectLoader extends AsyncLoader implements ModelItem.ItemCallback {

  /** The loaded object. */
  public static class Result {
    private final ModelItem object;

    Result(ModelItem object) {
      this.object = object;
    }

    public ModelItem getObject() {
      return object;
    }
  }

  private final ByteString id;
  private final DocumentSyncer syncer;
  private ModelItem object;

  public ObjectLoader(Context context, ByteString id, DocumentSyncer syncer) {
    super(context);
    this.id = id;
    this.syncer = syncer;
  }

  /** Delivers the object once it has loaded; a change to it runs this again. */
  @Override
  protected void runInBackground() {
    if (object == null) {
      object = syncer.getObjectWrapper(id);
      syncer.addObjectListener(this, id);
    }
    if (!object.isLoading()) {
      setResult(new Result(object));
    }
  }

  @Override
  public void accept(ByteString changedId) {
    onContentChanged();
  }

  @Override
  protected void onReset() {
    super.onReset();
    if (object != null) {
      syncer.removeObjectListener(this, id);
      object = null;
    }
  }
}
