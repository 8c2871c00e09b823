package ixrarex.payment;

/**
 * Follows one SDK operation: its start, progress in percent, each message it sends and its end.
 */
public interface OperationProgressListener<T> {
    void onStart();

    void onProgress(int progress);

    void onMessage(T message);

    void onFinish();
}
