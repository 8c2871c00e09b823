/*
 * A one-shot timer observable: each subscription makes a TimerTask, hands it to the observer as
 * its disposable, then schedules it after the delay. The task's dispose and setResource share the
 * resource reference, so cancellation takes effect whichever of them runs first.
 */
package ixrarex.payment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits a single 0 on the scheduler once the delay has passed, then completes; disposing it
 * before then cancels the emission.
 */
public final class TimerObservable extends Observable4<Long> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super Long> observer) {
        TimerTask task = new TimerTask(observer);
        // onSubscribe comes before scheduling, so the observer can dispose the task before it is
        // ever scheduled.
        observer.onSubscribe(task);
        task.setResource(scheduler.scheduleDirect(task, delay, unit));
    }

    static final class TimerTask implements Runnable, Disposable {
        final PaymentObserver<? super Long> downstream;
        final AtomicReference<Disposable> resource = new AtomicReference<>();
        volatile boolean disposed;

        TimerTask(PaymentObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        void setResource(Disposable d) {
            // A dispose that came first cancels the scheduled emission as soon as it exists.
            if (!resource.compareAndSet(null, d) || disposed) {
                d.dispose();
            }
        }

        @Override
        public void run() {
            if (!disposed) {
                downstream.onNext(0L);
                // Checked again because the observer may dispose from inside onNext, and then it
                // gets no onComplete.
                if (!disposed) {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set before resource is read, so a setResource that runs afterwards sees
            // it and disposes the scheduled task itself.
            disposed = true;
            Disposable d = resource.get();
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
