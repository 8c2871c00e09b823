package ixrarex.payment;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A task handed to an executor by a worker. It runs once, then marks itself finished and leaves
 * the container that tracks the worker's tasks, if it was given one.
 */
public final class ScheduledRunnable extends FutureDisposable implements Runnable, Callable<Object> {
    public final DisposableContainer parent;

    public ScheduledRunnable(Runnable task, DisposableContainer parent) {
        super(task);
        this.parent = parent;
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            task.run();
        } catch (Throwable e) {
            RxPlugins.onError(e);
        } finally {
            runner = null;
            // A disposed task stays disposed; otherwise it is now finished.
            Future<?> current = get();
            if (current != DISPOSED) {
                compareAndSet(current, FINISHED);
            }
            if (parent != null) {
                parent.delete(this);
            }
        }
    }
}
