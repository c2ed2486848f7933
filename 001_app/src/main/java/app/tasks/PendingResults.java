/*
 * Builds already-completed pending results. Because of the explicit imports, PendingResult, Result
 * and Status here are the Play services types, not the same-named ones in this package.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.common.base.Preconditions;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class PendingResults {

    /**
     * 用一个非成功状态的结果生成一个已完成的挂起任务实例
     *
     * @param result：任务执行结果
     * @param client：通用的客户端API描述类实例
     * @return：一个新的挂起任务实例
     */
    public static PendingResult immediateResult(Result result, GoogleApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");
        // Only failures are accepted: a result whose status is a success throws
        // IllegalArgumentException.
        Preconditions.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
        BasePendingResult basePendingResult = new ImmediatePendingResult(client, result);
        // Setting the result at once means the returned object is complete before any caller
        // awaits it.
        basePendingResult.setResult(result);
        return basePendingResult;
    }

    public static PendingResult failedResult(Status status, GoogleApiClient client) {
        Preconditions.checkNotNull(status, "Result must not be null");
        StatusPendingResult basePendingResult = new StatusPendingResult(client);
        // The status itself is the result, so waiters receive it directly.
        basePendingResult.setResult(status);
        return basePendingResult;
    }

    /**
     * 结果立刻返回挂起结果
     */
    private static final class ImmediatePendingResult extends BasePendingResult {
        private final Result result;

        /**
         * @param result：任务执行结果
         */
        public ImmediatePendingResult(GoogleApiClient client, Result result) {
            super(client);
            this.result = result;
        }

        @Override
        protected final Result createFailedResult(Status status) {
            return this.result;
        }
    }
}
