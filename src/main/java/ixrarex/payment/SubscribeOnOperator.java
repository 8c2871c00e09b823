/*
 * Moves subscription to the source onto a scheduler. subscribeActual first hands the observer a
 * SubscribeOnSubscriber, then schedules a task that subscribes the source with it. The subscriber
 * holds two disposables: the scheduled task, as its own AtomicReference value, and the upstream
 * subscription. dispose releases both, covering cancellation before and after the task runs.
 * Signals pass downstream unchanged on whichever thread the source emits them.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends BaseSubscriber<T, T> {
    public final Scheduler scheduler;

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        SubscribeOnSubscriber<T> subscriber = new SubscribeOnSubscriber<>(observer);
        // The observer gets its disposable before scheduling, so it can dispose even if the task
        // runs immediately.
        observer.onSubscribe(subscriber);
        Disposable task = this.scheduler.scheduleDirect(new SubscribeTask(subscriber));
        // The task handle goes into the subscriber's own reference, so dispose can cancel a task
        // that has not run yet.
        DisposableHelper.set(subscriber, task);

    }

    public SubscribeOnOperator(Publisher<T> source, Scheduler scheduler) {
        super(source);

        this.scheduler = scheduler;
    }


    public final class SubscribeTask implements Runnable {
        public final SubscribeOnSubscriber<T> subscriber;

        @Override
        public void run() {
            // This runs on the scheduler's thread; that is where the actual subscription to the
            // source happens.
            SubscribeOnOperator.this.source.subscribe(subscriber);
        }

        public SubscribeTask(SubscribeOnSubscriber<T> subscriber) {
            this.subscriber = subscriber;
        }
    }


    public static final class SubscribeOnSubscriber<T> extends AtomicReference<Disposable> implements PaymentObserver<T>, Disposable {
        public final PaymentObserver<? super T> downstream;
        public final AtomicReference<Disposable> upstream;

        @Override
        public void onError(Throwable th) {
            downstream.onError(th);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable subscription) {
            // The upstream subscription is kept in a reference separate from the task handle.
            DisposableHelper.set(upstream, subscription);
        }

        @Override
        public boolean isDisposed() {
            // isDisposed checks only the task reference that dispose also clears.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void dispose() {
            // The upstream is disposed first, then the scheduled task.
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        public SubscribeOnSubscriber(PaymentObserver<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }
    }
}
