/*
 * Declares the contract for a result that arrives later: callers may cancel it, block for it with
 * a timeout, or register callbacks for the result or for status updates.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult {
    public abstract void cancel();

    public abstract Result await(long timeout, TimeUnit timeUnit);

    public abstract boolean isCancelled();

    public abstract Integer getSessionId();

    public abstract void setResultCallback(final ResultCallback callback);

    /* 给挂起结果设置挂起状态回调 */
    public abstract void setStatusCallback(final StatusCallback callback);

    public interface StatusCallback {
        void onStatus(final Status status);
    }

}
