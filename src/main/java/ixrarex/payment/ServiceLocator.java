package ixrarex.payment;

/**
 * Hands a request's outcome, and its repeats, to the delegate on the kernel's executor thread
 * (DelayedCallback's single background thread) rather than on the thread the answer came on.
 */
public class ServiceLocator<T> implements ContentSource<T> {
    public final ContentSource<T> delegate;
    public final DelayedCallback executor;

    /** The channel the workflow's requests go through on this executor's thread. */
    public static RequestChannel of(DelayedCallback executor) {
        return RequestChannel.of(executor);
    }

    /** The name some callers use for of. */
    public static RequestChannel get(DelayedCallback executor) {
        return RequestChannel.of(executor);
    }

    public ServiceLocator(ContentSource<T> delegate, DelayedCallback executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onResponse(final T result) {
        executor.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onResponse(result);
            }
        });
    }

    @Override
    public void onRepeat(final int repeatCount) {
        executor.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onRepeat(repeatCount);
            }
        });
    }
}
