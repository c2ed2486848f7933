package com.syrovio.core;

import android.util.Log;

/**
 * Callback to process the result of performing an action.
 */
public abstract class Callback<T> {
    private static final String TAG = "Callback";

    public abstract void onResult(T result);
    /**
     * The default only logs, so callers that must react to errors override it.
     */
    public void onError(Throwable t) {
        Log.e(TAG, "Error executing task.", t);
    }
}
