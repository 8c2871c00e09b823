package ixrarex.payment;

/**
 * Decides whether a failed server request is sent again: only when its options allow retries, and
 * at most retryCount times. Each retry is reported to the request's callback as progress, with the
 * retry's number.
 */
public final class RequestRetryHandler implements ThrowingBiPredicate<Integer, Throwable> {
    public final RequestManager manager;
    public final RequestOptions options;
    public final CallbackBase callback;

    public RequestRetryHandler(RequestManager manager, RequestOptions options, CallbackBase callback) {
        this.manager = manager;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public boolean test(Integer attempt, Throwable error) {
        if (!options.retryEnabled || attempt > options.retryCount) {
            return false;
        }
        Log2.warn("Request failed, retry %s of %s: %s", attempt, options.retryCount, error);
        callback.onProgress(attempt);
        return true;
    }
}
