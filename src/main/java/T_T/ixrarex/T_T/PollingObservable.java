/*
 * Builds the poller's streams. interval schedules an IntervalObserver on the given Scheduler, and
 * each run emits the next tick number. mapValues wraps a stream in a Map, whose MapObserver
 * applies the mapper to each value. Both factories pass the new stream through
 * StreamHooks.applyAssemblyHook, so a set hook may replace it. Subscribing to a Map subscribes its
 * observer to the stream it wraps. Disposal travels back up the chain to the IntervalObserver,
 * which stops emitting and disposes its scheduled task.
 */
package T_T.ixrarex.T_T;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ixrarex.payment.Disposable;
import ixrarex.payment.Observable;
import ixrarex.payment.Observer;
import ixrarex.payment.Scheduler;
import ixrarex.payment.ThrowingFunction;

/**
 * A stream with the timer source (interval) and the mapping operator (mapValues): the base of the
 * status poller's streams.
 */
public abstract class PollingObservable<T> extends Observable<T> {

    /** Emits 0, 1, 2, ... on the scheduler: the first after initialDelay, then every period. */
    public static PollingObservable<Long> interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        // A negative delay or period is clamped to 0. For example, an initialDelay of -5 becomes
        // 0, so the first tick is due at once.
        return StreamHooks.applyAssemblyHook(new Interval(Math.max(0L, initialDelay), Math.max(0L, period), unit, scheduler));
    }

    /** Each value passed through mapper. */
    public final <R> PollingObservable<R> mapValues(ThrowingFunction<? super T, ? extends R> mapper) {
        return StreamHooks.applyAssemblyHook(new Map<T, R>(this, mapper));
    }

    public static final class Interval extends PollingObservable<Long> {
        public final long initialDelay;
        public final long period;
        public final TimeUnit unit;
        public final Scheduler scheduler;

        public Interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
            this.initialDelay = initialDelay;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribeActual(Observer<? super Long> observer) {
            IntervalObserver ticks = new IntervalObserver(observer);
            // onSubscribe comes before scheduling, so downstream holds the disposable before any
            // tick can arrive. If downstream disposes inside onSubscribe, setTask then cancels the
            // task.
            observer.onSubscribe(ticks);
            ticks.setTask(scheduler.schedulePeriodicallyDirect(ticks, initialDelay, period, unit));
        }
    }

    public static final class IntervalObserver extends AtomicReference<Disposable> implements Runnable, Disposable {
        public final Observer<? super Long> downstream;
        public long count;
        public volatile boolean disposed;

        public IntervalObserver(Observer<? super Long> downstream) {
            this.downstream = downstream;
        }

        /**
         * Holds the scheduled task in this AtomicReference, which dispose later clears.
         */
        public void setTask(Disposable task) {
            set(task);
            // If dispose ran before the task was stored, its getAndSet found null. This check is
            // what cancels the task in that case.
            if (disposed) {
                task.dispose();
            }
        }

        @Override
        public void run() {
            // A tick that runs after dispose emits nothing. Ticks count up from 0, so the first
            // emitted value is 0.
            if (!disposed) {
                downstream.onNext(count++);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            // getAndSet(null) clears the stored task, so a later dispose finds null and does not
            // dispose it again.
            Disposable task = getAndSet(null);
            if (task != null) {
                task.dispose();
            }
        }
    }

    public static final class Map<T, R> extends PollingObservable<R> {
        public final PollingObservable<T> source;
        public final ThrowingFunction<? super T, ? extends R> mapper;

        public Map(PollingObservable<T> source, ThrowingFunction<? super T, ? extends R> mapper) {
            this.source = source;
            this.mapper = mapper;
        }

        @Override
        public void subscribeActual(Observer<? super R> observer) {
            source.subscribe(new MapObserver<T, R>(observer, mapper));
        }
    }

    public static final class MapObserver<T, R> implements Observer<T>, Disposable {
        public final Observer<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends R> mapper;
        public Disposable upstream;
        public boolean done;

        public MapObserver(Observer<? super R> downstream, ThrowingFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            R result;
            try {
                result = mapper.apply(value);
                // A null result is turned into a NullPointerException and handled like a mapper
                // that threw.
                if (result == null) {
                    throw new NullPointerException("The mapper returned a null value");
                }
            } catch (Throwable e) {
                // The source is disposed before the error goes downstream, and onError then sets
                // done so later values are dropped.
                upstream.dispose();
                onError(e);
                return;
            }
            downstream.onNext(result);
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
