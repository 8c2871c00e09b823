/*
 * Wraps an Observable2 so that a cleanup Action runs when the downstream disposes its
 * subscription. Items and errors pass through unchanged. Disposal runs the action first and then
 * disposes the upstream.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class CleanupSource<T> extends Observable<T> {

    public final Action scheduler;
    public final Observable2<T> source;

    public CleanupSource(Observable2<T> source, Action scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        // Each subscriber gets its own CleanupObserver, so every subscription runs the shared
        // scheduler action on its own dispose.
        this.source.subscribe(new CleanupObserver<>(observer, this.scheduler));
    }

    /**
     * The AtomicReference value holds the pending cleanup action, and null marks that dispose has
     * already run.
     */
    public static final class CleanupObserver<T> extends AtomicReference<Action> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public Disposable upstream;

        public CleanupObserver(Observer<? super T> downstream, Action cleanupSchedulable) {
            this.downstream = downstream;
            // lazySet is enough here because the observer is not visible to any other thread until
            // onSubscribe hands it downstream.
            this.lazySet(cleanupSchedulable);
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // The upstream is stored, and this wrapper passed down, only when validate accepts the
            // new disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Downstream receives this wrapper rather than the upstream disposable, so its
                // dispose call goes through the cleanup path.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(final Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // The cleanup action runs only once, then the upstream is disposed.
            Action cleanup = this.getAndSet(null);
            // getAndSet makes repeated or concurrent dispose calls run cleanup and dispose the
            // upstream at most once; later calls find null and do nothing.
            if (cleanup != null) {
                try {
                    cleanup.run();

                } catch (Throwable t) {
                    // A failing cleanup is reported instead of thrown, so the upstream is still
                    // disposed afterwards.
                    ErrorReporter.throwIfFatal(t);
                    RxPlugins.onError(t);
                }
                this.upstream.dispose();
            }
        }
    }
}
