/*
 * Base for an observer that sits between an upstream source and a downstream PaymentObserver while
 * also serving as the downstream's queue. onSubscribe stores the upstream Disposable, keeps it as
 * the fusion queue when it is a FusibleObservable, then hands this object downstream. The dispose,
 * isDisposed, clear and isEmpty methods delegate to those stored objects. The done flag lets only
 * the first terminal signal through.
 */
package ixrarex.payment;

public abstract class BaseFuseableObserver<T, R> implements PaymentObserver<T>, QueueDisposable<R> {

    public final PaymentObserver<? super R> downstream;
    public Disposable upstream;
    public FusibleObservable<T> queue;
    public boolean done;
    public int fusionMode;

    public BaseFuseableObserver(PaymentObserver<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        // After a terminal signal, later errors go to RxPlugins, so downstream sees at most one
        // terminal event.
        if (done) {
            RxPlugins.onError(e);
        } else {
            done = true;
            this.downstream.onError(e);
        }

    }

    @Override
    public void onComplete() {
        // A completion after any terminal signal is dropped silently, unlike a late error, which
        // is still reported.
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }

    }

    @Override
    public final void onSubscribe(Disposable dd) {
        // The subscription is taken only when DisposableHelper.validate accepts the current and
        // new upstream pair.
        if (DisposableHelper.validate(upstream, dd)) {
            upstream = dd;
            if (dd instanceof FusibleObservable) {
                queue = (FusibleObservable) dd;
            }

            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public void clear() {
        // Both clear and isEmpty rely on onSubscribe having stored a FusibleObservable; queue is
        // null otherwise.
        this.queue.clear();
    }

    @Override
    public final boolean offer(R v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public final int transitiveFusion(int mode) {
        FusibleObservable<T> qd = queue;
        // Fusion is forwarded only when an upstream queue exists and bit 4 of mode is clear;
        // otherwise 0 is returned and fusionMode stays as it was.
        if (qd != null && (mode & 4) == 0) {
            int m = qd.requestFusion(mode);
            if (m != 0) {
                fusionMode = m;
            }

            return m;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
