/*
 * Single that, on subscription, hands the observer a no-op disposable and then succeeds at once
 * with the stored value.
 */
package ixrarex.payment;

public final class SingleValueObservable<T> extends Single<T> {

    public final T value;

    public SingleValueObservable(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
