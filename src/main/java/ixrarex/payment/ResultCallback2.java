/*
 * Receives a value or an error, reports cancellation, and accepts the Disposable for its
 * subscription.
 */
package ixrarex.payment;

public interface ResultCallback2<T> {
    void onSuccess(T value);

    void onError(Throwable throwable);

    boolean isCancelled();

    void setSubscription(Disposable disposable);
}
