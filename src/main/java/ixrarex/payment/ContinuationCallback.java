/*
 * Bridges a callback-style API call to a Kotlin coroutine: a response resumes the continuation
 * with the result, and a failure resumes it with RxPlugins.createFailure(t).
 */
package ixrarex.payment;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback implements ApiCallback {
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call call, ApiResult response) {
        continuation.resumeWith(response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        continuation.resumeWith(RxPlugins.createFailure(t));
    }


}
