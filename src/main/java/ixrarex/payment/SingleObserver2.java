package ixrarex.payment;

/**
 * Receives the outcome of a single-value source: onSubscribe gets the subscription first, then
 * either onSuccess the value or onError the error.
 */
public interface SingleObserver2<T> {
    void onSubscribe(Disposable3 d);

    void onSuccess(T t);

    void onError(Throwable e);
}
