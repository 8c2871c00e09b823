/*
 * Receives the subscription's Disposable, each item, an error and completion as four callbacks.
 */
package ixrarex.payment;

public interface PaymentObserver<T> {
    void onSubscribe(Disposable d);
    void onNext(T next);
    void onError(Throwable e);
    void onComplete();
}
