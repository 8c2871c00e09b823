/*
 * Turns a load reply into a success or failure callback, passing the stored handler along with
 * either result.
 */
package ixrarex.payment;

import android.os.Handler;

public final class ResultCallbackHandler2 implements ReplyThread.ReplyCallback {
    public final LoadCallback callback;
    public final Handler handler;

    @Override
    public void onResult(Object reply) {
        int status;
        // A null reply is reported as failure with status 1.
        if (reply == null) {
            status = 1;
        } else {
            // A non-null reply must be a LoadWorker.LoadResult, or the cast throws.
            status = ((LoadWorker.LoadResult) reply).status;
            // Only status 0 counts as success; any other status, for example 2, goes to onFailure
            // unchanged.
            if (status == 0) {
                this.callback.onSuccess(((LoadWorker.LoadResult) reply).value, this.handler);
                return;
            }
        }

        this.callback.onFailure(status, this.handler);
    }

    public ResultCallbackHandler2(LoadCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }
}
