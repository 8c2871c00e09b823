/*
 * Wraps a Call as an observable that, on each subscription, runs a clone of the call synchronously
 * on the subscribing thread and emits the single result followed by completion. A DisposableCall
 * cancels that clone and is checked before every emission.
 */
package ixrarex.payment;

public final class CallObservable<T> extends Observable4<ApiResult<T>> {
    public final Call<T> call;

    public CallObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super ApiResult<T>> observer) {
        // Cloning gives each subscriber its own call, so the same observable can be subscribed
        // more than once.
        Call<T> callClone = this.call.cloneCall();
        DisposableCall disposable = new DisposableCall(callClone);
        observer.onSubscribe(disposable);
        if (disposable.disposed) return;

        boolean terminated = false;
        try {
            ApiResult<T> response = callClone.execute();
            if (!disposable.disposed) {
                observer.onNext(response);
            }
            if (!disposable.disposed) {
                // Set before onComplete so that an exception thrown by the observer's onComplete
                // goes to RxPlugins.onError and does not reach onError after completion.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            ErrorReporter.throwIfFatal(t);
            if (terminated) {
                RxPlugins.onError(t);
            } else if (!disposable.disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable t2) {
                    ErrorReporter.throwIfFatal(t2);
                    // If onError itself throws, both throwables are reported together.
                    RxPlugins.onError(new CompositeException(t, t2));
                }
            }
        }
    }

    public static final class DisposableCall implements Disposable {
        public final Call<?> call;
        /**
         * Volatile so that a dispose from another thread is seen by the thread running execute.
         */
        public volatile boolean disposed;

        public DisposableCall(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
