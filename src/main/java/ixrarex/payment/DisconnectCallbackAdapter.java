package ixrarex.payment;

/**
 * Hands the outcome of a reader disconnect to a LifecycleListener: onStart when the reader
 * stopped cleanly, onStop when it reported an error (logged as the ErrorInfo the mapper gives).
 */
public class DisconnectCallbackAdapter implements Disposable2 {
    public final CardErrorMapper mapper;
    public final LifecycleListener callback;

    public DisconnectCallbackAdapter(CardErrorMapper mapper, LifecycleListener callback) {
        this.mapper = mapper;
        this.callback = callback;
    }

    public void onSuccess() {
        callback.onStart();
    }

    public void onError(TerminalError error) {
        Log2.warn("Reader disconnect failed: %s", mapper.apply(error));
        callback.onStop();
    }

    /** The reader did not disconnect within the timeout (TimedConnection): a failed stop. */
    public void onTimeout() {
        Log2.warn("Reader disconnect timed out");
        callback.onStop();
    }

    /** The reader reported an error while disconnecting (TimedConnection): a failed stop. */
    public void onCancelled() {
        Log2.warn("Reader disconnect was cancelled by a reader error");
        callback.onStop();
    }
}
