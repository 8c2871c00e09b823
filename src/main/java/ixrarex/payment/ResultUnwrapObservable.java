/*
 * Observable operator that unwraps ApiResult items. Successful results pass their body downstream,
 * and an unsuccessful one becomes a LegacyWrapper error. After that error the observer stops
 * forwarding completion. A later upstream error then goes to RxPlugins.onUndeliverable inside an
 * AssertionError instead of downstream.
 */
package ixrarex.payment;

public final class ResultUnwrapObservable<T> extends Observable4<T>
{
    public final Observable4<ApiResult<T>> source;

    public static class ResultUnwrapObserver<R> implements PaymentObserver<ApiResult<R>>
    {
        public final PaymentObserver<? super R> downstream;
        public boolean terminated;

        public ResultUnwrapObserver(PaymentObserver<? super R> observer)
        {
            this.downstream = observer;
        }

        @Override
        public void onComplete()
        {
            if (!terminated)
            {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable)
        {
            if (!terminated)
            {
                downstream.onError(throwable);
                return;
            }

            // Upstream erred after this observer had already failed downstream, so the error is
            // wrapped and reported instead of being sent twice.
            Throwable throwable2 = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            throwable2.initCause(throwable);
            RxPlugins.onUndeliverable(throwable2);
        }

        @Override
        public void onNext(ApiResult<R> result)
        {
            if (result.isSuccessful())
            {
                downstream.onNext(result.body);
                return;
            }

            // Set before onError is called, so a later onComplete or onError from upstream is not
            // forwarded.
            terminated = true;
            LegacyWrapper wrapper = new LegacyWrapper(result);
            try
            {
                downstream.onError(wrapper);
            }
            catch (Throwable throwable)
            {
                // If downstream's onError throws, throwIfFatal deals with the throwable first; the
                // rest is reported with the wrapper through onUndeliverable.
                ErrorReporter.throwIfFatal(throwable);
                RxPlugins.onUndeliverable(new CompositeException(wrapper, throwable));
            }
        }

        @Override
        public void onSubscribe(Disposable disposable)
        {
            downstream.onSubscribe(disposable);
        }
    }

    public ResultUnwrapObservable(Observable4<ApiResult<T>> observable)
    {
        source = observable;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer)
    {
        // Each subscriber gets a new observer, so the terminated flag belongs to one subscription.
        source.subscribe(new ResultUnwrapObserver<>(observer));
    }
}
