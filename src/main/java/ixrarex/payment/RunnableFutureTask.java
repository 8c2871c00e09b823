package ixrarex.payment;

/**
 * Runs a task on behalf of a FutureDisposable, reporting failures to RxPlugins.
 */
public final class RunnableFutureTask extends FutureDisposable implements Runnable {

    public RunnableFutureTask(Runnable task) {
        super(task);
    }

    @Override
    public void run() {
        // runner points at the executing thread only while the task runs and is cleared on both
        // paths.
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;
        } catch (Throwable e) {
            runner = null;
            // On failure the state is set to FINISHED before the error goes to RxPlugins; the
            // success path leaves the state unchanged.
            lazySet(FutureDisposable.FINISHED);
            RxPlugins.onError(e);
        }
    }
}
