package app.ui3;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * {@link IdentifiedTask} is an {@link AsyncTaskLoader} whose {@link #nextId()} hands out increasing ids.
 */
public abstract class IdentifiedTask<D> extends AsyncTaskLoader<D> {

    /**
     * The first call returns 1; each later call returns one more, wrapping negative after
     * Integer.MAX_VALUE.
     */
    private static volatile int idCounter = 1;

    public static synchronized int nextId() {
        return idCounter++;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    public IdentifiedTask(Context context) {
        super(context);
    }
}
