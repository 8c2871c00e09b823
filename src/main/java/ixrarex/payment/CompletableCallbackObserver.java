package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer Observable3.subscribe hands to its source: calls the completion action or the
 * error callback once, and is the Disposable that subscribe returns. A failing callback goes to
 * RxPlugins.onError.
 */
public final class CompletableCallbackObserver extends AtomicReference<Disposable> implements Emitter, Disposable {
    public final ThrowingConsumer<? super Throwable> onError;
    public final Action onComplete;

    public CompletableCallbackObserver(ThrowingConsumer<? super Throwable> onError, Action onComplete) {
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onComplete() {
        try {
            onComplete.run();
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            RxPlugins.onError(e);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        try {
            onError.accept(error);
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            RxPlugins.onError(e);
        }
        lazySet(DisposableHelper.DISPOSED);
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
