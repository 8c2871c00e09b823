/*
 * Lets a task be disposed by holding its Future in an atomic reference, with two sentinel values,
 * FINISHED and DISPOSED. dispose swaps in DISPOSED and cancels the future it replaced. setFuture
 * installs a future unless the reference is already finished, and cancels that future at once if
 * the reference is already disposed. A cancel interrupts only when it is called from a thread
 * other than runner.
 */
package ixrarex.payment;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    /**
     * The sentinels are separate no-op tasks; they are never run and are compared only by
     * identity.
     */
    public static final FutureTask<Void> DISPOSED;
    public static final FutureTask<Void> FINISHED;
    public Thread runner;
    public final Runnable task;

    static {
        Runnable runnable = NoOpRunnable.INSTANCE;
        FINISHED = new FutureTask<>(runnable, null);
        DISPOSED = new FutureTask<>(runnable, null);
    }

    public FutureDisposable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> future = get();
        if (future == FINISHED || future == DISPOSED) {
            return;
        }
        FutureTask<Void> disposed = DISPOSED;
        // The compareAndSet lets only one caller cancel the future; if the value changed after
        // get, this call does nothing. When no future was set yet (null), DISPOSED is stored with
        // nothing to cancel, so a later setFuture cancels the future it is given.
        if (future != disposed && compareAndSet(future, disposed) && future != null) {
            // When the task disposes itself from its own runner thread, it is cancelled without
            // interrupting itself.
            future.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> future = get();
        return future == FINISHED || future == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        Future<?> current;
        // Retries when another thread changed the reference between get and compareAndSet.
        do {
            current = get();
            if (current == FINISHED) {
                return;
            }
            if (current == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(current, future));
    }
}
