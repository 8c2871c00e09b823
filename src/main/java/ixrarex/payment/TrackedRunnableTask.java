/*
 * Callable that runs the wrapped Runnable while recording the running thread. Whether run returns
 * or throws, it then marks itself FINISHED and clears that thread.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TrackedRunnableTask extends FutureDisposable implements Callable {
    @Override
    public Object call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
        } finally {
            lazySet(FINISHED);
            runner = null;
        }
        return null;
    }

    public TrackedRunnableTask(Runnable runnable) {
        super(runnable);
    }
}
