/*
 * Re-delivers a source's results on a scheduler. The inner observer stores each value or error in
 * a field and schedules itself as a Runnable; run then passes the value or error downstream.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserveOn<T> extends Observable<T> {

    public final Observable2<T> source;
    public final Scheduler scheduler;

    public SingleObserveOn(
            final Observable2<T> source,
            final Scheduler scheduler
    ) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        source.subscribe(new ObserveOnObserver<>(observer, scheduler));
    }

    /**
     * As an AtomicReference, the observer holds the current Disposable itself: first the upstream
     * one, then each scheduled task's. Dispose cancels whichever is current.
     */
    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable>
            implements Observer<T>, Disposable, Runnable {
        public final Observer<? super T> downstream;
        public final Scheduler scheduler;
        public T value;
        public Throwable error;

        public ObserveOnObserver(
                final Observer<? super T> downstream,
                final Scheduler scheduler
        ) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            // The error is stored before scheduling, so run sees it; replace swaps in the task's
            // disposable without disposing the previous one.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first subscription is kept; downstream receives this observer as its
            // Disposable.
            if (DisposableHelper.setOnce(this, d)) downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            this.value = t;
            // The value is stored before scheduling, so the scheduled run delivers it.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            // A stored error takes priority: run sends onError and skips the value.
            final Throwable error = this.error;
            if (error == null) downstream.onNext(value);
            else downstream.onError(error);
        }
    }
}
