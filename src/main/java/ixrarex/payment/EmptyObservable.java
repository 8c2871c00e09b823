/*
 * Shared observable that emits no items: each subscriber gets a no-op disposable and then an
 * immediate completion, and call returns null as its scalar value.
 */
package ixrarex.payment;

public final class EmptyObservable extends Observable4<Object>
        implements ScalarCallable<Object> {

    public static final Observable4<Object> INSTANCE = new EmptyObservable();

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
