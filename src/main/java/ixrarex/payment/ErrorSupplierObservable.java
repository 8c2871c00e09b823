/*
 * Signals an error built anew for each subscriber: subscribeActual calls the supplier, uses the
 * thrown exception if the call fails, then gives the observer an empty disposable followed by the
 * error.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ErrorSupplierObservable<T> extends Observable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorSupplierObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable error;


        try {


            // A null result becomes a NullPointerException, which is caught below and delivered as
            // the error.
            error = Objects.requireNonNull(errorSupplier.call(),
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            error = ex;
            ErrorReporter.throwIfFatal(ex);
        }

        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(error);
    }
}
