/*
 * Mirrors a source but ends it if no event arrives within the timeout. subscribeActual hands the
 * observer a TimeoutMainObserver, schedules it as a timer, then subscribes it to the source. That
 * observer's own reference holds the upstream Disposable and is swapped to DISPOSED by
 * compareAndSet, so only the first of onNext, onError or the timer goes on. If the timer wins, the
 * upstream is disposed and either a TimeoutException is sent or the fallback is subscribed through
 * a FallbackObserver that forwards to the same downstream.
 */
package ixrarex.payment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObservable<T> extends Observable<T> {
    public final Observable2<T> source;

    public final Observable2<? extends T> fallback;

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public TimeoutObservable(Observable2<T> source, long timeout, TimeUnit unit, Scheduler scheduler, Observable2<? extends T> fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        TimeoutMainObserver<T> parent = new TimeoutMainObserver<T>(observer, fallback, timeout, unit);

        // The observer gets the parent as its Disposable before the timer or the source starts, so
        // it can cancel both.
        observer.onSubscribe(parent);

        // The timer is stored in timerTask so that an item or an error can cancel it; parent
        // itself is the Runnable that fires after the timeout.
        DisposableHelper.set(parent.timerTask, scheduler.scheduleDirect(parent, timeout, unit));

        source.subscribe(parent);
    }

    public static final class TimeoutMainObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {

        public final Observer<? super T> downstream;

        public Observable2<? extends T> fallback;

        public final FallbackObserver<T> fallbackObserver;

        public final long timeout;

        public final TimeUnit unit;

        public final AtomicReference<Disposable> timerTask;

        public TimeoutMainObserver(Observer<? super T> downstream, Observable2<? extends T> fallback, long timeout, TimeUnit unit) {
            this.downstream = downstream;
            this.fallback = fallback;
            this.timeout = timeout;
            this.unit = unit;
            this.timerTask = new AtomicReference<Disposable>();
            if (fallback != null) {
                this.fallbackObserver = new FallbackObserver<T>(downstream);
            } else {
                this.fallbackObserver = null;
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is kept in this object's own reference, the same slot the
            // winner check swaps.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(T t) {
            Disposable ticks = get();
            if (ticks != DisposableHelper.DISPOSED) {
                // Only the first item gets through: swapping in DISPOSED cancels the timer, and
                // every later item, error or timeout then fails this check.
                if (compareAndSet(ticks, DisposableHelper.DISPOSED)) {
                    DisposableHelper.dispose(timerTask);

                    downstream.onNext(t);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            Disposable ticks = get();
            if (ticks != DisposableHelper.DISPOSED && compareAndSet(ticks, DisposableHelper.DISPOSED)) {
                DisposableHelper.dispose(timerTask);

                downstream.onError(t);
            } else {
                // An error that arrives after an item, a timeout or disposal cannot reach
                // downstream, so it goes to RxPlugins.reportError.
                RxPlugins.reportError(t);
            }
        }

        // Called by the scheduler once the timeout has elapsed.
        @Override
        public void run() {
            Disposable ticks = get();
            if (ticks != DisposableHelper.DISPOSED && compareAndSet(ticks, DisposableHelper.DISPOSED)) {
                // ticks is null when the timer fires before the source has called onSubscribe,
                // leaving nothing to dispose.
                if (ticks != null) {
                    ticks.dispose();
                }

                Observable2<? extends T> f = fallback;
                if (f == null) {
                    // For example, 5 and SECONDS give "The source did not signal an event for 5
                    // seconds and has been terminated."
                    String message = "The source did not signal an event for " + timeout + " "
                            + unit.toString().toLowerCase() + " and has been terminated.";
                    downstream.onError(new TimeoutException(message));
                } else {
                    fallback = null;

                    // fallbackObserver is non-null here because the constructor creates it
                    // whenever a fallback is given.
                    f.subscribe(fallbackObserver);
                }
            }
        }

        @Override
        public void dispose() {
            // Disposes the upstream, the timer and any fallback subscription together.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(timerTask);
            FallbackObserver<T> fo = fallbackObserver;
            if (fo != null) {
                DisposableHelper.dispose(fo);
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed once any winner has swapped in DISPOSED, not only after dispose is
            // called.
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Forwards the fallback's items and errors unchanged to the original downstream, keeping
         * the fallback's Disposable in its own reference so that dispose can reach it.
         */
        public static final class FallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T> {

            public final Observer<? super T> downstream;

            public FallbackObserver(Observer<? super T> downstream) {
                this.downstream = downstream;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                downstream.onError(t);
            }
        }
    }
}
