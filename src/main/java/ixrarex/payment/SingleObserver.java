package ixrarex.payment;

/**
 * Receiver of a single value: gets the subscription handle, then either the value or an error.
 */
public interface SingleObserver<T> {
    void onSubscribe(Disposable disposable);

    void onSuccess(T value);

    void onError(Throwable throwable);
}
