/*
 * Receives one success or one error from a single-value source and passes it to one of two
 * callbacks. The upstream Disposable is held in this object, which is itself the AtomicReference.
 * A terminal call marks the reference disposed before its callback runs.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    public final ThrowingConsumer<? super T> onSuccessAction;
    public final ThrowingConsumer<? super Throwable> onErrorAction;

    public ConsumerObserver(ThrowingConsumer<? super T> onSuccessAction, ThrowingConsumer<? super Throwable> onErrorAction) {
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {
        // Marked disposed before the callback, so isDisposed() already reports true inside it.
        lazySet(DisposableHelper.DISPOSED);

        try {
            this.onSuccessAction.accept(t);
        } catch (Throwable th) {
            // A failing callback is not rethrown to the source: throwIfFatal rethrows fatal
            // errors, and other errors go to RxPlugins.onError.
            ErrorReporter.throwIfFatal(th);
            RxPlugins.onError(th);
        }

    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);

        try {
            this.onErrorAction.accept(error);
        } catch (Throwable th) {
            ErrorReporter.throwIfFatal(th);
            // The original error and the callback's failure travel together in one
            // CompositeException.
            RxPlugins.onError(new CompositeException(error, th));
        }

    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
