/*
 * Wraps a downstream PaymentObserver so that calls from many threads reach it one at a time. The
 * emitting flag, guarded by the instance lock, picks one emitting thread; the other threads append
 * their signals to queue, and emitLoop drains it after each onNext. done is volatile, so a late
 * signal can be dropped without taking the lock and is then checked again under it. onSubscribe
 * must come first, since dispose, isDisposed and the null-value path all use upstream.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets several threads signal one observer: a signal that arrives while another thread is
 * emitting is queued, and the emitting thread delivers it afterwards, in arrival order.
 */
public final class SerializedObserver<T> implements PaymentObserver<T>, Disposable {
    /**
     * Queued in place of onComplete.
     */
    public static final Object COMPLETE = new Object();

    public final PaymentObserver<? super T> downstream;
    public Disposable upstream;
    /**
     * True while one thread is inside a downstream call or draining the queue; it is read and
     * written only under the instance lock.
     */
    public boolean emitting;
    /**
     * Null when nothing is waiting; emitLoop swaps it for null under the lock and walks the list
     * it took outside the lock, so other threads can fill a fresh list meanwhile.
     */
    public List<Object> queue;
    /**
     * Set once a terminal signal is accepted, even when that signal is only queued; after that,
     * onNext and onComplete are dropped and onError goes to RxPlugins.
     */
    public volatile boolean done;

    public SerializedObserver(PaymentObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only a Disposable that validate accepts is kept; downstream then gets this wrapper, so
        // its dispose calls go through here.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        // Unlocked fast path; the same check is repeated under the lock because done may be set in
        // between.
        if (done) {
            return;
        }
        // A null value ends the stream: upstream is disposed first so it stops sending, and
        // onError then reports a NullPointerException.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                enqueue(t);
                return;
            }
            emitting = true;
        }
        // Delivered outside the lock so a slow downstream does not block other threads; they queue
        // their signals instead.
        downstream.onNext(t);
        // Example: thread A delivers 1 while thread B calls onNext(2), which queues it; A's
        // emitLoop then delivers 2 before clearing emitting.
        emitLoop();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxPlugins.onError(e);
            return;
        }
        boolean late;
        synchronized (this) {
            late = done;
            if (!late) {
                done = true;
                if (emitting) {
                    enqueue(new ErrorSignal(e));
                    return;
                }
                emitting = true;
            }
        }
        // An error after a terminal signal is not delivered downstream.
        if (late) {
            RxPlugins.onError(e);
            return;
        }
        // emitting stays true after a terminal signal, so any later queue is never drained and
        // nothing follows the error.
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                enqueue(COMPLETE);
                return;
            }
            emitting = true;
        }
        downstream.onComplete();
    }

    private void enqueue(Object signal) {
        if (queue == null) {
            queue = new ArrayList<>();
        }
        queue.add(signal);
    }

    /**
     * Delivers what other threads queued while this one emitted, until nothing is left.
     */
    @SuppressWarnings("unchecked")
    private void emitLoop() {
        for (;;) {
            List<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            for (Object o : q) {
                // A terminal marker stops delivery at once and leaves emitting set, so entries
                // after it in the list are never delivered.
                if (o == COMPLETE) {
                    downstream.onComplete();
                    return;
                }
                if (o instanceof ErrorSignal) {
                    downstream.onError(((ErrorSignal) o).error);
                    return;
                }
                downstream.onNext((T) o);
            }
        }
    }

    /**
     * Queued in place of onError.
     */
    static final class ErrorSignal {
        final Throwable error;

        ErrorSignal(Throwable error) {
            this.error = error;
        }
    }
}
