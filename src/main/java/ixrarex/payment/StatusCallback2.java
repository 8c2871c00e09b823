/*
 * Passes a pending result's status callback on to a task completion source. When status.h() is
 * true, it takes the result from the BasePendingResult without waiting. It stores that result in
 * the holder of the SessionCallbackAdapter converter and completes the task with the holder.
 * Otherwise it fails the task with a status exception.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class StatusCallback2 implements PendingCall.StatusListener {

    public final PendingCall pendingResult;
    public final CompletionSource    taskSource;
    public final ResultMapping.Converter                                      resultCallback;

    public StatusCallback2(PendingCall pendingResult,
                                   CompletionSource taskSource,
                                   ResultMapping.Converter resultCallback,
                                   ResultMapping.ErrorConverter listener) {
        this.pendingResult  = pendingResult;
        this.taskSource     = taskSource;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResult(Status status) {
        if (status.h()) {
            BasePendingResult result = (BasePendingResult) pendingResult;
            Objects.requireNonNull(result);
            // Throws if the result has already been consumed.
            ParcelUtils.checkState(!result.h, "Result has already been consumed.");
            ParcelUtils.checkState(true, "Cannot await if then() has been called.");
            try {
                // The zero timeout means this never blocks. If the await reports not done,
                // result.h is called with Status.g; if interrupted, with Status.f.
                if (!result.c.await(0L, TimeUnit.MILLISECONDS)) {
                    result.h(Status.g);
                }
            } catch (InterruptedException e) {
                result.h(Status.f);
            }
            // Throws if the result is still not ready after the steps above.
            ParcelUtils.checkState(result.d(), "Result is not ready.");
            ResultData data = result.c();
            // The converter must be a SessionCallbackAdapter, or the cast throws.
            ResultHolder holder = ((SessionCallbackAdapter) resultCallback).holder;
            holder.result = data;
            taskSource.task.setResult(holder);
            return;
        }
        // A status whose d field is not null gets a ResolvableStatusException; otherwise a plain
        // StatusException.
        taskSource.task.setException(status.d != null ? new ResolvableStatusException(status) : new StatusException(status));
    }
}
