package app.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.Loader;

/**
 * Base of the app's loaders: a forced load calls runInBackground, where a subclass starts its
 * work, and the work's answer comes back through setResult, which delivers it on the main thread
 * and keeps it for the next start.
 */
public class AsyncLoader extends Loader {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Object result;
  private boolean hasResult;

  public AsyncLoader(Context context) {
    super(context);
  }

  /** A kept result is delivered again; without one the load starts. */
  @Override
  protected void onStartLoading() {
    if (hasResult) {
      deliverResult(result);
    }
    if (takeContentChanged() || !hasResult) {
      forceLoad();
    }
  }

  @Override
  protected void onForceLoad() {
    runInBackground();
  }

  /** Starts the subclass's work; its answer arrives through setResult. */
  protected void runInBackground() {
  }

  /** Keeps the result and delivers it on the main thread, unless the loader was reset. */
  protected void setResult(final Object value) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (isReset()) {
          return;
        }
        result = value;
        hasResult = true;
        deliverResult(value);
      }
    });
  }

  @Override
  protected void onReset() {
    result = null;
    hasResult = false;
  }
}
