package ixrarex.payment;

public final class EmptyObservable extends Observable<Object>
        implements ScalarCallable<Object> {

    public static final Observable<Object> INSTANCE = new EmptyObservable();

    @Override
    public Object call() {
        // A null scalar marks the source as empty for fusing operators.
        return null;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // Completes at once with no items, after a no-op disposable.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
