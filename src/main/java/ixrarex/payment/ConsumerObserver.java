package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A single-use observer whose reference holds the current subscription or DISPOSED.
 */
public final class ConsumerObserver<T> extends AtomicReference<lz0> implements fz0<T>, lz0 {
    public final ThrowingConsumer<? super T> onSuccessAction;
    public final ThrowingConsumer<? super Throwable> onErrorAction;

    public ConsumerObserver(ThrowingConsumer<? super T> onSuccessAction, ThrowingConsumer<? super Throwable> onErrorAction) {
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void c(lz0 d) {
        zz0.d(this, d);
    }

    @Override
    public void d(T t) {
        // Marked disposed before the callback, so e() already reports true inside it.
        lazySet(zz0.DISPOSED);

        try {
            this.onSuccessAction.accept(t);
        } catch (Throwable th) {
            // Fatal errors are rethrown. Others go to the global handler, since the observer has
            // already terminated.
            ErrorReporter.throwIfFatal(th);
            RxPlugins.onError(th);
        }

    }

    @Override
    public void a(Throwable error) {
        lazySet(zz0.DISPOSED);

        try {
            this.onErrorAction.accept(error);
        } catch (Throwable th) {
            ErrorReporter.throwIfFatal(th);
            // Keeps both the original error and the one thrown by the handler.
            RxPlugins.onError(new CompositeException(error, th));
        }

    }

    @Override
    public boolean e() {
        return get() == zz0.DISPOSED;
    }

    @Override
    public void g() {
        zz0.a(this);
    }
}
